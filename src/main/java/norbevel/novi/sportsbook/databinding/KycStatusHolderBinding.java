/*
 * Holds typed references for kyc_status_holder: a ConstraintLayout root, a CardView and a
 * TextView. inflate parses the layout and hands the root to bind, which rejects the root if either
 * child is absent and names the first missing one.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class KycStatusHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView kycStatusCardView;

  /**
   * Bound from the id kyc_status_txt, so the camel-case field name differs from the id written in
   * the layout. Search for the underscored form when editing the XML.
   */
  @NonNull
  public final TextView kycStatusTxt;

  private KycStatusHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView kycStatusCardView, @NonNull TextView kycStatusTxt) {
    this.rootView = rootView;
    this.kycStatusCardView = kycStatusCardView;
    this.kycStatusTxt = kycStatusTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycStatusHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycStatusHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kyc_status_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycStatusHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The card is checked before the text, so if both are missing the message names only
    // kycStatusCardView.
    missingId: {
      id = R.id.kycStatusCardView;
      CardView kycStatusCardView = ViewBindings.findChildViewById(rootView, id);
      if (kycStatusCardView == null) {
        break missingId;
      }

      id = R.id.kyc_status_txt;
      TextView kycStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (kycStatusTxt == null) {
        break missingId;
      }

      return new KycStatusHolderBinding((ConstraintLayout) rootView, kycStatusCardView,
          kycStatusTxt);
    }
    // id still holds the id of the failed lookup here, because every path to this line comes from
    // a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
