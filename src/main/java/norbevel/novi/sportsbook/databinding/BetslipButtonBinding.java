/*
 * Gives typed access to the submit button row: the options button and its image, a progress bar,
 * the label and the submit frame. inflate builds the tree and hands the root to bind, which finds
 * the five child views in order and stores them with the root; the bottom sheet binding also calls
 * bind directly on its included copy of this layout. The root LinearLayout is stored twice, as
 * rootView and as openBetsCashoutBtnParentContainer.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class BetslipButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout betSlipOptionsBtn;

  @NonNull
  public final ImageView betSlipOptionsBtnImg;

  @NonNull
  public final ProgressBar betSlipProgress;

  @NonNull
  public final TextView betSlipTxt;

  @NonNull
  public final LinearLayoutCompat btnFrameSubmit;

  /**
   * Not a child view: bind fills it with the root, so it is the object getRoot returns.
   */
  @NonNull
  public final LinearLayout openBetsCashoutBtnParentContainer;

  private BetslipButtonBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout betSlipOptionsBtn, @NonNull ImageView betSlipOptionsBtnImg,
      @NonNull ProgressBar betSlipProgress, @NonNull TextView betSlipTxt,
      @NonNull LinearLayoutCompat btnFrameSubmit,
      @NonNull LinearLayout openBetsCashoutBtnParentContainer) {
    this.rootView = rootView;
    this.betSlipOptionsBtn = betSlipOptionsBtn;
    this.betSlipOptionsBtnImg = betSlipOptionsBtnImg;
    this.betSlipProgress = betSlipProgress;
    this.betSlipTxt = betSlipTxt;
    this.btnFrameSubmit = btnFrameSubmit;
    this.openBetsCashoutBtnParentContainer = openBetsCashoutBtnParentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout parameters; the caller must add the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the addView below, and only when attachToParent is true; a null
    // parent in that case fails on addView.
    View root = inflater.inflate(R.layout.betslip_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked in this order; with betSlipProgress and betSlipTxt both gone, betSlipProgress is
      // the one named.
      id = R.id.betSlipOptionsBtn;
      FrameLayout betSlipOptionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (betSlipOptionsBtn == null) {
        break missingId;
      }

      id = R.id.betSlipOptionsBtnImg;
      ImageView betSlipOptionsBtnImg = ViewBindings.findChildViewById(rootView, id);
      if (betSlipOptionsBtnImg == null) {
        break missingId;
      }

      id = R.id.betSlipProgress;
      ProgressBar betSlipProgress = ViewBindings.findChildViewById(rootView, id);
      if (betSlipProgress == null) {
        break missingId;
      }

      id = R.id.betSlipTxt;
      TextView betSlipTxt = ViewBindings.findChildViewById(rootView, id);
      if (betSlipTxt == null) {
        break missingId;
      }

      id = R.id.btnFrameSubmit;
      LinearLayoutCompat btnFrameSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnFrameSubmit == null) {
        break missingId;
      }

      // A cast, not a search, so it never breaks out; a root of another type throws
      // ClassCastException, and the same holds when the bottom sheet binds its included layout.
      LinearLayout openBetsCashoutBtnParentContainer = (LinearLayout) rootView;

      return new BetslipButtonBinding((LinearLayout) rootView, betSlipOptionsBtn,
          betSlipOptionsBtnImg, betSlipProgress, betSlipTxt, btnFrameSubmit,
          openBetsCashoutBtnParentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
