/*
 * Binds the view_sow_alert layout: a LinearLayout root with one text view and one image view.
 * inflate always delegates to bind, which finds both children by id and throws a
 * NullPointerException naming the first one missing. The text is checked before the close image.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewSowAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertSOWText;

  @NonNull
  public final ImageView alertSOWTextClose;

  private ViewSowAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView alertSOWText,
      @NonNull ImageView alertSOWTextClose) {
    this.rootView = rootView;
    this.alertSOWText = alertSOWText;
    this.alertSOWTextClose = alertSOWTextClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSowAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSowAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind. The parent is used only for
    // layout params, and attaching happens through addView when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sow_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSowAlertBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path can report which view was missing. If only
    // alertSOWTextClose is absent, the first check passes and the second breaks with id equal to
    // R.id.alertSOWTextClose.
    int id;
    missingId: {
      id = R.id.alertSOWText;
      TextView alertSOWText = ViewBindings.findChildViewById(rootView, id);
      if (alertSOWText == null) {
        break missingId;
      }

      id = R.id.alertSOWTextClose;
      ImageView alertSOWTextClose = ViewBindings.findChildViewById(rootView, id);
      if (alertSOWTextClose == null) {
        break missingId;
      }

      return new ViewSowAlertBinding((LinearLayout) rootView, alertSOWText, alertSOWTextClose);
    }
    // Converts the numeric id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
