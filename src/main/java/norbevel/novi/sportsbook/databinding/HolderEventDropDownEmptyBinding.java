/*
 * Binds a small layout holding a single text view under a ConstraintLayout root. The inflate
 * overloads hand the inflated root to bind, which finds noResultsTextView by id and throws, naming
 * the id, if it is absent.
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

public final class HolderEventDropDownEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noResultsTextView;

  /**
   * Private; bind is the only caller and has already checked the text view for null.
   */
  private HolderEventDropDownEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noResultsTextView) {
    this.rootView = rootView;
    this.noResultsTextView = noResultsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEventDropDownEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because it receives addView; otherwise
   * parent only supplies layout params.
   */
  @NonNull
  public static HolderEventDropDownEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_event_drop_down_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEventDropDownEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The null check breaks here to reach the throw; with a single lookup, the exception can only
    // name noResultsTextView.
    missingId: {
      id = R.id.noResultsTextView;
      TextView noResultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new HolderEventDropDownEmptyBinding((ConstraintLayout) rootView, noResultsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
