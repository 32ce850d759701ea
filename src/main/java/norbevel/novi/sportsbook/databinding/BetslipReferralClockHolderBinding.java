/*
 * Binds the betslip_referral_clock_holder layout, a ConstraintLayout that holds one
 * BetReferralClockView. bind makes a single lookup, so the only missing id it can report is that
 * view's. A root of another type fails on the cast instead.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.betreferral.BetReferralClockView;

public final class BetslipReferralClockHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BetReferralClockView betReferralClock;

  private BetslipReferralClockHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BetReferralClockView betReferralClock) {
    this.rootView = rootView;
    this.betReferralClock = betReferralClock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipReferralClockHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipReferralClockHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root takes layout params from parent without being added; the
    // explicit addView follows only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.betslip_referral_clock_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipReferralClockHolderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block keeps the shared shape even with one lookup: on null, control skips the
    // return and reaches the throw with id already set.
    missingId: {
      id = R.id.betReferralClock;
      BetReferralClockView betReferralClock = ViewBindings.findChildViewById(rootView, id);
      if (betReferralClock == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once the clock view is found.
      return new BetslipReferralClockHolderBinding((ConstraintLayout) rootView, betReferralClock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
