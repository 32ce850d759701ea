/*
 * Binds the holder_kyc_card layout, a FrameLayout root holding two TextViews. inflate builds the
 * view tree and hands its root to bind. bind resolves kyc_card and then kyc_card_status, and
 * throws on the first one missing, so callers never get a half-filled binding.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderKycCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView kycCard;

  @NonNull
  public final TextView kycCardStatus;

  private HolderKycCardBinding(@NonNull FrameLayout rootView, @NonNull TextView kycCard,
      @NonNull TextView kycCardStatus) {
    this.rootView = rootView;
    this.kycCard = kycCard;
    this.kycCardStatus = kycCardStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderKycCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderKycCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. parent only supplies layout params, and
    // attaching happens through addView.
    View root = inflater.inflate(R.layout.holder_kyc_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderKycCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.kyc_card;
      TextView kycCard = ViewBindings.findChildViewById(rootView, id);
      if (kycCard == null) {
        break missingId;
      }

      // id is reused for each lookup. If kyc_card is found but this view is not, the error names
      // kyc_card_status, giving a message that ends in id/kyc_card_status.
      id = R.id.kyc_card_status;
      TextView kycCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (kycCardStatus == null) {
        break missingId;
      }

      return new HolderKycCardBinding((FrameLayout) rootView, kycCard, kycCardStatus);
    }
    // This line is reached only through a break. getResourceName turns the failing int ID into a
    // readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
