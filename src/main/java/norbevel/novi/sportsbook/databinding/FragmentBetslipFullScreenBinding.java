/*
 * Binds the thirteen views of the fragment_betslip_full_screen layout into final fields:
 * containers, a coordinator, a progress bar, a receipt image, and message and bet recycler lists.
 * inflate creates the tree, adds it to the parent when asked, and calls bind. bind walks the ids
 * in a fixed order and takes betSlipContainerRoot straight from the root instead of looking it up.
 * It builds the holder only when every lookup succeeded; otherwise it throws an exception naming
 * the first missing id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.FullScreenBetSlipBetRecyclerView;

public final class FragmentBetslipFullScreenBinding implements ViewBinding {
  /**
   * Same object as betSlipContainerRoot; both come from the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by id, distinct from betSlipContainerRoot, which is the root.
   */
  @NonNull
  public final ConstraintLayout betSlipContainer;

  @NonNull
  public final ConstraintLayout betSlipContainerRoot;

  @NonNull
  public final ProgressBar betSlipProgress;

  @NonNull
  public final TextView betSlipTxt;

  @NonNull
  public final ConstraintLayout betsSlipBtnTextParentLayout;

  @NonNull
  public final ConstraintLayout btnFrameSubmit;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Guideline guidelineBetSlip;

  @NonNull
  public final ImageView imgReceiptSuccess;

  @NonNull
  public final RecyclerView recyclerMessagess;

  @NonNull
  public final FullScreenBetSlipBetRecyclerView recyclerViewBetSlip;

  @NonNull
  public final ConstraintLayout staticContent;

  @NonNull
  public final View view3;

  private FragmentBetslipFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout betSlipContainer,
      @NonNull ConstraintLayout betSlipContainerRoot, @NonNull ProgressBar betSlipProgress,
      @NonNull TextView betSlipTxt, @NonNull ConstraintLayout betsSlipBtnTextParentLayout,
      @NonNull ConstraintLayout btnFrameSubmit, @NonNull CoordinatorLayout coordinator,
      @NonNull Guideline guidelineBetSlip, @NonNull ImageView imgReceiptSuccess,
      @NonNull RecyclerView recyclerMessagess,
      @NonNull FullScreenBetSlipBetRecyclerView recyclerViewBetSlip,
      @NonNull ConstraintLayout staticContent, @NonNull View view3) {
    this.rootView = rootView;
    this.betSlipContainer = betSlipContainer;
    this.betSlipContainerRoot = betSlipContainerRoot;
    this.betSlipProgress = betSlipProgress;
    this.betSlipTxt = betSlipTxt;
    this.betsSlipBtnTextParentLayout = betsSlipBtnTextParentLayout;
    this.btnFrameSubmit = btnFrameSubmit;
    this.coordinator = coordinator;
    this.guidelineBetSlip = guidelineBetSlip;
    this.imgReceiptSuccess = imgReceiptSuccess;
    this.recyclerMessagess = recyclerMessagess;
    this.recyclerViewBetSlip = recyclerViewBetSlip;
    this.staticContent = staticContent;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBetslipFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container and the tree
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBetslipFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the layout's own root view. Adding it to the
    // parent is a separate step that needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_betslip_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBetslipFullScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    // Twelve lookups by id run below in field order. id changes before each one, so a break leaves
    // it at the lookup that returned null.
    missingId: {
      id = R.id.betSlipContainer;
      ConstraintLayout betSlipContainer = ViewBindings.findChildViewById(rootView, id);
      if (betSlipContainer == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById searches only below
      // the root. id is not reassigned here, so it still holds R.id.betSlipContainer. A root of
      // another class throws ClassCastException at this cast.
      ConstraintLayout betSlipContainerRoot = (ConstraintLayout) rootView;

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

      id = R.id.betsSlipBtnTextParentLayout;
      ConstraintLayout betsSlipBtnTextParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (betsSlipBtnTextParentLayout == null) {
        break missingId;
      }

      id = R.id.btnFrameSubmit;
      ConstraintLayout btnFrameSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnFrameSubmit == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.guidelineBetSlip;
      Guideline guidelineBetSlip = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBetSlip == null) {
        break missingId;
      }

      id = R.id.imgReceiptSuccess;
      ImageView imgReceiptSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgReceiptSuccess == null) {
        break missingId;
      }

      id = R.id.recyclerMessagess;
      RecyclerView recyclerMessagess = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMessagess == null) {
        break missingId;
      }

      id = R.id.recyclerViewBetSlip;
      // The lookup's generic return type is inferred from this declared type, so a view of another
      // class under this id fails with ClassCastException.
      FullScreenBetSlipBetRecyclerView recyclerViewBetSlip = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBetSlip == null) {
        break missingId;
      }

      id = R.id.staticContent;
      ConstraintLayout staticContent = ViewBindings.findChildViewById(rootView, id);
      if (staticContent == null) {
        break missingId;
      }

      // view3 is typed as plain View, so any view class under this id is accepted.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded. rootView is cast again for the root
      // field, giving the same object as betSlipContainerRoot.
      return new FragmentBetslipFullScreenBinding((ConstraintLayout) rootView, betSlipContainer,
          betSlipContainerRoot, betSlipProgress, betSlipTxt, betsSlipBtnTextParentLayout,
          btnFrameSubmit, coordinator, guidelineBetSlip, imgReceiptSuccess, recyclerMessagess,
          recyclerViewBetSlip, staticContent, view3);
    }
    // For example, a layout without staticContent stops at that lookup, skips view3, and the
    // message ends with staticContent's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
