/*
 * Binds the view_kyc_verification_doc layout, a LinearLayout root with one required TextView found
 * by R.id.alert_kyc_txt, the same constant the KYC alert binding uses. inflate builds the tree,
 * and bind resolves that single child or throws a NullPointerException that names it.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewKycVerificationDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertKycTxt;

  private ViewKycVerificationDocBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertKycTxt) {
    this.rootView = rootView;
    this.alertKycTxt = alertKycTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKycVerificationDocBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKycVerificationDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_kyc_verification_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKycVerificationDocBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break can only leave id at alert_kyc_txt, so the message always
    // names that id.
    missingId: {
      id = R.id.alert_kyc_txt;
      TextView alertKycTxt = ViewBindings.findChildViewById(rootView, id);
      if (alertKycTxt == null) {
        break missingId;
      }

      return new ViewKycVerificationDocBinding((LinearLayout) rootView, alertKycTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
