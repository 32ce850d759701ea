/*
 * Binds the tab_with_indicator_view layout: a ConstraintLayout root holding two required
 * TextViews. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * both children and constructs the binding only when both are found.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class TabWithIndicatorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView tabText;

  private TabWithIndicatorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView counterText, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.counterText = counterText;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed to ConstraintLayout so the root needs no cast.
    return rootView;
  }

  @NonNull
  public static TabWithIndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabWithIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. When attachToParent is true, the explicit addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_with_indicator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabWithIndicatorViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id.
    int id;
    // The snake_case ids map to camelCase fields: R.id.counter_text becomes counterText and
    // R.id.tab_text becomes tabText. If counter_text is absent, tab_text is never searched and the
    // message names counter_text.
    missingId: {
      id = R.id.counter_text;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new TabWithIndicatorViewBinding((ConstraintLayout) rootView, counterText, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
