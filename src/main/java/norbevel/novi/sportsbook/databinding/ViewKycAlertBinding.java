/*
 * Binds the view_kyc_alert layout: a LinearLayout root with an ImageView and a TextView. inflate
 * creates the tree and passes it to bind, which finds both children by id and either builds the
 * binding or throws an exception naming the first missing one.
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

public final class ViewKycAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alertKycCloseImg;

  @NonNull
  public final TextView alertKycTxt;

  private ViewKycAlertBinding(@NonNull LinearLayout rootView, @NonNull ImageView alertKycCloseImg,
      @NonNull TextView alertKycTxt) {
    this.rootView = rootView;
    this.alertKycCloseImg = alertKycCloseImg;
    this.alertKycTxt = alertKycTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKycAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKycAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind casts to
    // LinearLayout. The parent, if any, is attached afterwards by addView.
    View root = inflater.inflate(R.layout.view_kyc_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKycAlertBinding bind(@NonNull View rootView) {
    int id;
    // If alert_kyc_close_img is missing, the lookup of alert_kyc_txt never runs and id still holds
    // the close image's id for the message.
    missingId: {
      id = R.id.alert_kyc_close_img;
      ImageView alertKycCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (alertKycCloseImg == null) {
        break missingId;
      }

      id = R.id.alert_kyc_txt;
      TextView alertKycTxt = ViewBindings.findChildViewById(rootView, id);
      if (alertKycTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewKycAlertBinding((LinearLayout) rootView, alertKycCloseImg, alertKycTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
