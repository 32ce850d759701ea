/*
 * Binds the view_limit_confirmation layout: a ConstraintLayout root and four TextViews. inflate
 * builds the tree, adds it to a parent if asked, and calls bind. bind searches for each TextView
 * in a fixed order, records the id before each search, and throws a NullPointerException naming
 * the first one absent. A successful bind hands all four views to the private constructor, so no
 * field is ever null.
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

public final class ViewLimitConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These public final references are fixed for the life of the binding and point at views inside
   * rootView.
   */
  @NonNull
  public final TextView limitCancelTxt;

  @NonNull
  public final TextView limitConfirmDateTxt;

  @NonNull
  public final TextView limitNewLimitTxt;

  @NonNull
  public final TextView txtNewLimitValue;

  private ViewLimitConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView limitCancelTxt, @NonNull TextView limitConfirmDateTxt,
      @NonNull TextView limitNewLimitTxt, @NonNull TextView txtNewLimitValue) {
    this.rootView = rootView;
    this.limitCancelTxt = limitCancelTxt;
    this.limitConfirmDateTxt = limitConfirmDateTxt;
    this.limitNewLimitTxt = limitNewLimitTxt;
    this.txtNewLimitValue = txtNewLimitValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLimitConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLimitConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent,
    // matching the cast in bind.
    View root = inflater.inflate(R.layout.view_limit_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLimitConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // If limit_confirm_date_txt is missing, the checks stop at the second step with id equal to
    // that resource, and limit_new_limit_txt and txtNewLimitValue are never looked up.
    missingId: {
      id = R.id.limit_cancel_txt;
      TextView limitCancelTxt = ViewBindings.findChildViewById(rootView, id);
      if (limitCancelTxt == null) {
        break missingId;
      }

      id = R.id.limit_confirm_date_txt;
      TextView limitConfirmDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (limitConfirmDateTxt == null) {
        break missingId;
      }

      id = R.id.limit_new_limit_txt;
      TextView limitNewLimitTxt = ViewBindings.findChildViewById(rootView, id);
      if (limitNewLimitTxt == null) {
        break missingId;
      }

      id = R.id.txtNewLimitValue;
      TextView txtNewLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (txtNewLimitValue == null) {
        break missingId;
      }

      return new ViewLimitConfirmationBinding((ConstraintLayout) rootView, limitCancelTxt,
          limitConfirmDateTxt, limitNewLimitTxt, txtNewLimitValue);
    }
    // id here always holds one of the four R.id constants above, so the name resolves against this
    // app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
