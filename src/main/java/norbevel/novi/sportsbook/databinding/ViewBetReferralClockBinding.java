/*
 * Gives typed access to a bet referral clock layout under a LinearLayout root: a CircleView from
 * the app's own views package plus three text views. The inflate overloads create the layout and
 * pass its root to bind. bind looks up the four children by id, in the order the fields are
 * declared, and builds the holder only when all are found. Otherwise it throws a
 * NullPointerException carrying the missing id's resource name.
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
import norbevel.novi.sportsbook.ui.views.betreferral.CircleView;

public final class ViewBetReferralClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's CircleView, so the generic result of findChildViewById is cast to it. A
   * view of another type at this id fails with ClassCastException.
   */
  @NonNull
  public final CircleView betReferralClockCircle;

  @NonNull
  public final TextView betReferralClockCountTxt;

  @NonNull
  public final TextView betReferralClockMsg;

  @NonNull
  public final TextView minTxt;

  private ViewBetReferralClockBinding(@NonNull LinearLayout rootView,
      @NonNull CircleView betReferralClockCircle, @NonNull TextView betReferralClockCountTxt,
      @NonNull TextView betReferralClockMsg, @NonNull TextView minTxt) {
    this.rootView = rootView;
    this.betReferralClockCircle = betReferralClockCircle;
    this.betReferralClockCountTxt = betReferralClockCountTxt;
    this.betReferralClockMsg = betReferralClockMsg;
    this.minTxt = minTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBetReferralClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBetReferralClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bet_referral_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBetReferralClockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id first, so after a break id holds the missing view. For example,
      // it holds min_txt when the other three are present.
      id = R.id.bet_referral_clock_circle;
      CircleView betReferralClockCircle = ViewBindings.findChildViewById(rootView, id);
      if (betReferralClockCircle == null) {
        break missingId;
      }

      id = R.id.bet_referral_clock_count_txt;
      TextView betReferralClockCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (betReferralClockCountTxt == null) {
        break missingId;
      }

      id = R.id.bet_referral_clock_msg;
      TextView betReferralClockMsg = ViewBindings.findChildViewById(rootView, id);
      if (betReferralClockMsg == null) {
        break missingId;
      }

      id = R.id.min_txt;
      TextView minTxt = ViewBindings.findChildViewById(rootView, id);
      if (minTxt == null) {
        break missingId;
      }

      return new ViewBetReferralClockBinding((LinearLayout) rootView, betReferralClockCircle,
          betReferralClockCountTxt, betReferralClockMsg, minTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
