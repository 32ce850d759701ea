/*
 * Binds holder_kyc_status, a ConstraintLayout root containing two CardViews and two TextViews.
 * inflate builds the tree and hands the root to bind. bind resolves the four children in the order
 * kyc_status_ctn, kyc_status_msg_cnt, kyc_status_tv, kyc_status_txt. The first absent view stops
 * the process with a NullPointerException naming it. Otherwise the root is cast and all four
 * references are stored in final fields.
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

public final class HolderKycStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both CardView fields are found by ID only. findChildViewById casts unchecked, so a
   * non-CardView under either ID fails with ClassCastException during bind.
   */
  @NonNull
  public final CardView kycStatusCtn;

  @NonNull
  public final CardView kycStatusMsgCnt;

  @NonNull
  public final TextView kycStatusTv;

  @NonNull
  public final TextView kycStatusTxt;

  private HolderKycStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView kycStatusCtn, @NonNull CardView kycStatusMsgCnt,
      @NonNull TextView kycStatusTv, @NonNull TextView kycStatusTxt) {
    this.rootView = rootView;
    this.kycStatusCtn = kycStatusCtn;
    this.kycStatusMsgCnt = kycStatusMsgCnt;
    this.kycStatusTv = kycStatusTv;
    this.kycStatusTxt = kycStatusTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderKycStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderKycStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching. The root goes into parent only through addView, so attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.holder_kyc_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderKycStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Failed lookups leave the block by break with id unchanged from that step. If the message
    // card is missing, id is kyc_status_msg_cnt when the exception is built.
    missingId: {
      id = R.id.kyc_status_ctn;
      CardView kycStatusCtn = ViewBindings.findChildViewById(rootView, id);
      if (kycStatusCtn == null) {
        break missingId;
      }

      id = R.id.kyc_status_msg_cnt;
      CardView kycStatusMsgCnt = ViewBindings.findChildViewById(rootView, id);
      if (kycStatusMsgCnt == null) {
        break missingId;
      }

      id = R.id.kyc_status_tv;
      TextView kycStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (kycStatusTv == null) {
        break missingId;
      }

      // This is the last lookup. The constructor runs only if this one and the three before it
      // succeeded.
      id = R.id.kyc_status_txt;
      TextView kycStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (kycStatusTxt == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked here, after the children, so a wrong root type
      // surfaces only when every ID is present.
      return new HolderKycStatusBinding((ConstraintLayout) rootView, kycStatusCtn, kycStatusMsgCnt,
          kycStatusTv, kycStatusTxt);
    }
    // The exception message joins a fixed prefix with the resource name of whichever ID failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
