/*
 * Binds the dialog_betslip_unverified layout, exposing its alert image, message text and verify
 * link text as typed fields. Both inflate overloads end in bind, which resolves the three children
 * in order and creates the binding only if all exist, otherwise throwing with the name of the
 * first missing ID.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class DialogBetslipUnverifiedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertImg;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final TextView alertVerifyLink;

  /**
   * Private, so every instance passes through the lookups in bind.
   */
  private DialogBetslipUnverifiedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alertImg, @NonNull TextView alertMessage,
      @NonNull TextView alertVerifyLink) {
    this.rootView = rootView;
    this.alertImg = alertImg;
    this.alertMessage = alertMessage;
    this.alertVerifyLink = alertVerifyLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBetslipUnverifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBetslipUnverifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflated root returns to bind; a requested attach then
    // uses addView on the non-null parent.
    View root = inflater.inflate(R.layout.dialog_betslip_unverified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBetslipUnverifiedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.alert_img;
      ImageView alertImg = ViewBindings.findChildViewById(rootView, id);
      if (alertImg == null) {
        break missingId;
      }

      id = R.id.alert_message;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.alert_verify_link;
      TextView alertVerifyLink = ViewBindings.findChildViewById(rootView, id);
      if (alertVerifyLink == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a non-ConstraintLayout root throws
      // ClassCastException rather than a missing-view error.
      return new DialogBetslipUnverifiedBinding((ConstraintLayout) rootView, alertImg,
          alertMessage, alertVerifyLink);
    }
    // For example, if alert_img and alert_message resolve but alert_verify_link does not, id is
    // R.id.alert_verify_link and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
