/*
 * Gives typed access to a cash-out layout under a ConstraintLayout root. It holds a confirmation
 * text inside a frame, a returns text with a progress bar, and an error card with its message.
 * inflate creates the view tree and hands its root to bind. bind resolves all seven children or
 * throws, so each public field of a returned instance is non-null. Holders share no state; each
 * call to inflate or bind yields a new one.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewCashoutButtonOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cashOutConfirmationTxt;

  @NonNull
  public final TextView cashoutErrorTxt;

  @NonNull
  public final CardView cashoutErrorViewCard;

  @NonNull
  public final CardView cashoutViewCard;

  @NonNull
  public final FrameLayout cashoutViewConfirmationCnt;

  @NonNull
  public final ProgressBar cashoutViewPrg;

  @NonNull
  public final TextView cashoutViewTxtReturns;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ViewCashoutButtonOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cashOutConfirmationTxt, @NonNull TextView cashoutErrorTxt,
      @NonNull CardView cashoutErrorViewCard, @NonNull CardView cashoutViewCard,
      @NonNull FrameLayout cashoutViewConfirmationCnt, @NonNull ProgressBar cashoutViewPrg,
      @NonNull TextView cashoutViewTxtReturns) {
    this.rootView = rootView;
    this.cashOutConfirmationTxt = cashOutConfirmationTxt;
    this.cashoutErrorTxt = cashoutErrorTxt;
    this.cashoutErrorViewCard = cashoutErrorViewCard;
    this.cashoutViewCard = cashoutViewCard;
    this.cashoutViewConfirmationCnt = cashoutViewConfirmationCnt;
    this.cashoutViewPrg = cashoutViewPrg;
    this.cashoutViewTxtReturns = cashoutViewTxtReturns;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCashoutButtonOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCashoutButtonOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, but attaching is deferred to the
    // explicit addView below. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_cashout_button_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCashoutButtonOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the failing child.
    // The order matters only for which missing view gets reported when several are absent.
    missingId: {
      id = R.id.cashOutConfirmationTxt;
      TextView cashOutConfirmationTxt = ViewBindings.findChildViewById(rootView, id);
      if (cashOutConfirmationTxt == null) {
        break missingId;
      }

      id = R.id.cashoutErrorTxt;
      TextView cashoutErrorTxt = ViewBindings.findChildViewById(rootView, id);
      if (cashoutErrorTxt == null) {
        break missingId;
      }

      id = R.id.cashoutErrorViewCard;
      // The result is typed as CardView, so the view found under this id must be a CardView or a
      // subclass of it.
      CardView cashoutErrorViewCard = ViewBindings.findChildViewById(rootView, id);
      if (cashoutErrorViewCard == null) {
        break missingId;
      }

      id = R.id.cashoutViewCard;
      CardView cashoutViewCard = ViewBindings.findChildViewById(rootView, id);
      if (cashoutViewCard == null) {
        break missingId;
      }

      id = R.id.cashoutViewConfirmationCnt;
      FrameLayout cashoutViewConfirmationCnt = ViewBindings.findChildViewById(rootView, id);
      if (cashoutViewConfirmationCnt == null) {
        break missingId;
      }

      id = R.id.cashoutViewPrg;
      ProgressBar cashoutViewPrg = ViewBindings.findChildViewById(rootView, id);
      if (cashoutViewPrg == null) {
        break missingId;
      }

      id = R.id.cashoutViewTxtReturns;
      TextView cashoutViewTxtReturns = ViewBindings.findChildViewById(rootView, id);
      if (cashoutViewTxtReturns == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven children are found. A root of
      // another type throws ClassCastException, not the missing-view error.
      return new ViewCashoutButtonOldBinding((ConstraintLayout) rootView, cashOutConfirmationTxt,
          cashoutErrorTxt, cashoutErrorViewCard, cashoutViewCard, cashoutViewConfirmationCnt,
          cashoutViewPrg, cashoutViewTxtReturns);
    }
    // This converts the numeric id into its resource name. The thrown NullPointerException then
    // reads "Missing required view with ID:" followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
