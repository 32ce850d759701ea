/*
 * Binds the betslip_referral_suggestion_holder layout: a LinearLayout root holding approve and
 * reject buttons, a nested LinearLayout for the choice area and a subtitle text view. inflate
 * builds the tree and hands it to bind. bind checks the four ids in the order the fields are
 * declared and throws naming the first one that is absent, so no binding object exists with a
 * missing view. The buttons are exposed as final fields for callers to wire up.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class BetslipReferralSuggestionHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button betSlipRejectionApproveButton;

  /**
   * Found by id beneath the root, so this is a separate LinearLayout from rootView, not the root
   * itself.
   */
  @NonNull
  public final LinearLayout betSlipRejectionChoiceLayout;

  @NonNull
  public final Button betSlipRejectionRejectButton;

  @NonNull
  public final TextView betSlipRejectionSubTitle;

  private BetslipReferralSuggestionHolderBinding(@NonNull LinearLayout rootView,
      @NonNull Button betSlipRejectionApproveButton,
      @NonNull LinearLayout betSlipRejectionChoiceLayout,
      @NonNull Button betSlipRejectionRejectButton, @NonNull TextView betSlipRejectionSubTitle) {
    this.rootView = rootView;
    this.betSlipRejectionApproveButton = betSlipRejectionApproveButton;
    this.betSlipRejectionChoiceLayout = betSlipRejectionChoiceLayout;
    this.betSlipRejectionRejectButton = betSlipRejectionRejectButton;
    this.betSlipRejectionSubTitle = betSlipRejectionSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipReferralSuggestionHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipReferralSuggestionHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; the root is added to parent below
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.betslip_referral_suggestion_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipReferralSuggestionHolderBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each lookup, so a break leaves the first missing id in it. For example, if
    // both buttons are absent, the message names betSlipRejectionApproveButton, because it is
    // checked first.
    missingId: {
      id = R.id.betSlipRejectionApproveButton;
      Button betSlipRejectionApproveButton = ViewBindings.findChildViewById(rootView, id);
      if (betSlipRejectionApproveButton == null) {
        break missingId;
      }

      id = R.id.betSlipRejectionChoiceLayout;
      LinearLayout betSlipRejectionChoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (betSlipRejectionChoiceLayout == null) {
        break missingId;
      }

      id = R.id.betSlipRejectionRejectButton;
      Button betSlipRejectionRejectButton = ViewBindings.findChildViewById(rootView, id);
      if (betSlipRejectionRejectButton == null) {
        break missingId;
      }

      id = R.id.betSlipRejectionSubTitle;
      TextView betSlipRejectionSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (betSlipRejectionSubTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all four children are found; a root of another
      // type throws ClassCastException here.
      return new BetslipReferralSuggestionHolderBinding((LinearLayout) rootView,
          betSlipRejectionApproveButton, betSlipRejectionChoiceLayout, betSlipRejectionRejectButton,
          betSlipRejectionSubTitle);
    }
    // Maps the id that failed to its package:id/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
