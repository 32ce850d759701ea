/*
 * Gives typed access to the receipt button row: the close and keep-selections containers, two
 * texts, a guideline and a back image. inflate builds the tree and passes the root to bind, which
 * looks up all six views in order beneath it and keeps them with the root in final fields; the
 * bottom sheet binding also calls bind on its own included copy. Any missing view stops binding
 * with a NullPointerException naming its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class BetslipButtonReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView betSlipCloseTxt;

  /**
   * Shares its name with a field of BetslipButtonBinding but belongs to this layout; each binding
   * finds its own view under its own root.
   */
  @NonNull
  public final TextView betSlipTxt;

  @NonNull
  public final ConstraintLayout btnKeepClose;

  @NonNull
  public final ConstraintLayout btnKeepSelections;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imgBack;

  private BetslipButtonReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView betSlipCloseTxt, @NonNull TextView betSlipTxt,
      @NonNull ConstraintLayout btnKeepClose, @NonNull ConstraintLayout btnKeepSelections,
      @NonNull Guideline guideLine, @NonNull ImageView imgBack) {
    this.rootView = rootView;
    this.betSlipCloseTxt = betSlipCloseTxt;
    this.betSlipTxt = betSlipTxt;
    this.btnKeepClose = btnKeepClose;
    this.btnKeepSelections = btnKeepSelections;
    this.guideLine = guideLine;
    this.imgBack = imgBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipButtonReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; nothing adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipButtonReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.betslip_button_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipButtonReceiptBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order decides the reported id: if betSlipCloseTxt and imgBack are both missing, only
      // betSlipCloseTxt is named.
      id = R.id.betSlipCloseTxt;
      TextView betSlipCloseTxt = ViewBindings.findChildViewById(rootView, id);
      if (betSlipCloseTxt == null) {
        break missingId;
      }

      id = R.id.betSlipTxt;
      TextView betSlipTxt = ViewBindings.findChildViewById(rootView, id);
      if (betSlipTxt == null) {
        break missingId;
      }

      id = R.id.btnKeepClose;
      ConstraintLayout btnKeepClose = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepClose == null) {
        break missingId;
      }

      id = R.id.btnKeepSelections;
      ConstraintLayout btnKeepSelections = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepSelections == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a LinearLayout or ClassCastException
      // is thrown here.
      return new BetslipButtonReceiptBinding((LinearLayout) rootView, betSlipCloseTxt, betSlipTxt,
          btnKeepClose, btnKeepSelections, guideLine, imgBack);
    }
    // Builds the message from the full resource name, for example one ending in id/guideLine when
    // only guideLine is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
