/*
 * Gives typed access to the bet slip bottom sheet: its title texts, two lists, clear and collapse
 * controls and containers, plus two button layouts that are wrapped in their own nested bindings.
 * inflate builds the view tree and passes its root to bind. bind checks the required views one
 * after another under that root, builds each nested binding as soon as its included view is found,
 * and keeps every result in final fields. The first view it cannot find, at either level, ends
 * binding with a NullPointerException naming that view's id, so a returned instance never has a
 * null field.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class BetslipBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included submit button layout; its inner views are reached through this binding, for
   * example betSlipBtnLayout.betSlipTxt.
   */
  @NonNull
  public final BetslipButtonBinding betSlipBtnLayout;

  /**
   * Wraps the included receipt button layout, bound the same way as betSlipBtnLayout.
   */
  @NonNull
  public final BetslipButtonReceiptBinding betSlipBtnLayoutReceipt;

  @NonNull
  public final FrameLayout betSlipClear;

  @NonNull
  public final ConstraintLayout betSlipContainer;

  /**
   * Same object as rootView: bind stores the cast root in both fields.
   */
  @NonNull
  public final ConstraintLayout betSlipContainerRoot;

  @NonNull
  public final TextView betSlipNumberOfBets;

  @NonNull
  public final TextView betSlipTitle;

  @NonNull
  public final View bottomSheetBar;

  @NonNull
  public final FrameLayout collapseExpand;

  @NonNull
  public final ConstraintLayout constraintBtnHolder;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Guideline guidelineBetSlip;

  @NonNull
  public final LinearLayoutCompat layoutShare;

  @NonNull
  public final NoviRecyclerView recyclerMessages;

  @NonNull
  public final NoviRecyclerView recyclerViewBetSlip;

  @NonNull
  public final ConstraintLayout staticContent;

  @NonNull
  public final ImageView successImg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleExtra;

  @NonNull
  public final TextView titleOddsExtra;

  private BetslipBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BetslipButtonBinding betSlipBtnLayout,
      @NonNull BetslipButtonReceiptBinding betSlipBtnLayoutReceipt,
      @NonNull FrameLayout betSlipClear, @NonNull ConstraintLayout betSlipContainer,
      @NonNull ConstraintLayout betSlipContainerRoot, @NonNull TextView betSlipNumberOfBets,
      @NonNull TextView betSlipTitle, @NonNull View bottomSheetBar,
      @NonNull FrameLayout collapseExpand, @NonNull ConstraintLayout constraintBtnHolder,
      @NonNull CoordinatorLayout coordinator, @NonNull View dividerView,
      @NonNull Guideline guidelineBetSlip, @NonNull LinearLayoutCompat layoutShare,
      @NonNull NoviRecyclerView recyclerMessages, @NonNull NoviRecyclerView recyclerViewBetSlip,
      @NonNull ConstraintLayout staticContent, @NonNull ImageView successImg,
      @NonNull TextView title, @NonNull TextView titleExtra, @NonNull TextView titleOddsExtra) {
    this.rootView = rootView;
    this.betSlipBtnLayout = betSlipBtnLayout;
    this.betSlipBtnLayoutReceipt = betSlipBtnLayoutReceipt;
    this.betSlipClear = betSlipClear;
    this.betSlipContainer = betSlipContainer;
    this.betSlipContainerRoot = betSlipContainerRoot;
    this.betSlipNumberOfBets = betSlipNumberOfBets;
    this.betSlipTitle = betSlipTitle;
    this.bottomSheetBar = bottomSheetBar;
    this.collapseExpand = collapseExpand;
    this.constraintBtnHolder = constraintBtnHolder;
    this.coordinator = coordinator;
    this.dividerView = dividerView;
    this.guidelineBetSlip = guidelineBetSlip;
    this.layoutShare = layoutShare;
    this.recyclerMessages = recyclerMessages;
    this.recyclerViewBetSlip = recyclerViewBetSlip;
    this.staticContent = staticContent;
    this.successImg = successImg;
    this.title = title;
    this.titleExtra = titleExtra;
    this.titleOddsExtra = titleOddsExtra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout parameters; the addView below
    // then attaches the root once when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.betslip_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, and the first null decides which id the message names;
      // reordering blocks changes that report but not which layouts bind successfully.
      id = R.id.betSlipBtnLayout;
      View betSlipBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (betSlipBtnLayout == null) {
        break missingId;
      }
      // Binds the included layout at once: if a view inside it is missing, its own bind throws
      // with that inner id before any later view here is checked. Its root must be a LinearLayout,
      // because that bind casts it.
      BetslipButtonBinding betSlipBtnLayoutBinding = BetslipButtonBinding.bind(betSlipBtnLayout);

      id = R.id.betSlipBtnLayoutReceipt;
      View betSlipBtnLayoutReceipt = ViewBindings.findChildViewById(rootView, id);
      if (betSlipBtnLayoutReceipt == null) {
        break missingId;
      }
      // Same pattern for the receipt layout, whose bind also requires a LinearLayout root and all
      // six of its inner views.
      BetslipButtonReceiptBinding betSlipBtnLayoutReceiptBinding = BetslipButtonReceiptBinding.bind(betSlipBtnLayoutReceipt);

      id = R.id.betSlipClear;
      FrameLayout betSlipClear = ViewBindings.findChildViewById(rootView, id);
      if (betSlipClear == null) {
        break missingId;
      }

      id = R.id.betSlipContainer;
      ConstraintLayout betSlipContainer = ViewBindings.findChildViewById(rootView, id);
      if (betSlipContainer == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup or null check, so it can never trigger the
      // break; a root of another type fails here with ClassCastException.
      ConstraintLayout betSlipContainerRoot = (ConstraintLayout) rootView;

      id = R.id.betSlipNumberOfBets;
      TextView betSlipNumberOfBets = ViewBindings.findChildViewById(rootView, id);
      if (betSlipNumberOfBets == null) {
        break missingId;
      }

      id = R.id.betSlipTitle;
      TextView betSlipTitle = ViewBindings.findChildViewById(rootView, id);
      if (betSlipTitle == null) {
        break missingId;
      }

      // The id is bottom_sheet_bar, in underscore form, though the field is bottomSheetBar.
      id = R.id.bottom_sheet_bar;
      View bottomSheetBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBar == null) {
        break missingId;
      }

      id = R.id.collapseExpand;
      FrameLayout collapseExpand = ViewBindings.findChildViewById(rootView, id);
      if (collapseExpand == null) {
        break missingId;
      }

      id = R.id.constraintBtnHolder;
      ConstraintLayout constraintBtnHolder = ViewBindings.findChildViewById(rootView, id);
      if (constraintBtnHolder == null) {
        break missingId;
      }

      // Looked up like the other descendants; the coordinator is not the root, which must be a
      // ConstraintLayout.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.guidelineBetSlip;
      Guideline guidelineBetSlip = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBetSlip == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      LinearLayoutCompat layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      // Both lists are NoviRecyclerView and are checked separately; recyclerMessages comes first,
      // so it is the one named if both are absent.
      id = R.id.recyclerMessages;
      NoviRecyclerView recyclerMessages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMessages == null) {
        break missingId;
      }

      id = R.id.recyclerViewBetSlip;
      NoviRecyclerView recyclerViewBetSlip = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBetSlip == null) {
        break missingId;
      }

      id = R.id.staticContent;
      ConstraintLayout staticContent = ViewBindings.findChildViewById(rootView, id);
      if (staticContent == null) {
        break missingId;
      }

      id = R.id.successImg;
      ImageView successImg = ViewBindings.findChildViewById(rootView, id);
      if (successImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleExtra;
      TextView titleExtra = ViewBindings.findChildViewById(rootView, id);
      if (titleExtra == null) {
        break missingId;
      }

      id = R.id.titleOddsExtra;
      TextView titleOddsExtra = ViewBindings.findChildViewById(rootView, id);
      if (titleOddsExtra == null) {
        break missingId;
      }

      // Reached only when every lookup and both nested binds have succeeded; the cast root goes in
      // as rootView and again as betSlipContainerRoot.
      return new BetslipBottomSheetBinding((ConstraintLayout) rootView, betSlipBtnLayoutBinding,
          betSlipBtnLayoutReceiptBinding, betSlipClear, betSlipContainer, betSlipContainerRoot,
          betSlipNumberOfBets, betSlipTitle, bottomSheetBar, collapseExpand, constraintBtnHolder,
          coordinator, dividerView, guidelineBetSlip, layoutShare, recyclerMessages,
          recyclerViewBetSlip, staticContent, successImg, title, titleExtra, titleOddsExtra);
    }
    // getResourceName returns the full package:type/entry name, so with only titleOddsExtra
    // missing the message ends in id/titleOddsExtra.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
