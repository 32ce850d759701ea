/*
 * Binds the general_ui_alert layout: a RelativeLayout root with a ConstraintLayout, an icon, two
 * text views and a button beneath it. Callers get an instance either through inflate, which builds
 * the layout and calls bind, or through bind on an existing root. bind looks up the five children
 * in a fixed order and returns only once all of them are found.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class GeneralUiAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actionBtn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView title;

  private GeneralUiAlertBinding(@NonNull RelativeLayout rootView, @NonNull Button actionBtn,
      @NonNull ImageView icon, @NonNull TextView message, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.icon = icon;
    this.message = message;
    this.parentLayout = parentLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralUiAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralUiAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attaching happens separately
    // below. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.general_ui_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralUiAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The checks run in the order actionBtn, icon, message, parentLayout, title, and the first
    // null stops the rest. With message and title both absent, the exception names only message.
    missingId: {
      id = R.id.actionBtn;
      Button actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // parentLayout is searched for among the views beneath rootView, like the others. It is
      // therefore a child ConstraintLayout, not the RelativeLayout root.
      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Because of this cast, bind accepts only a RelativeLayout root. Any other root type throws
      // ClassCastException after all five lookups have succeeded.
      return new GeneralUiAlertBinding((RelativeLayout) rootView, actionBtn, icon, message,
          parentLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
