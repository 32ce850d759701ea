/*
 * Binds the event cash-out button layout, whose LinearLayout root holds text, image and progress
 * views plus a FrameLayout button container. bind finds each child by id in turn, stops at the
 * first one missing and throws with its resource name; otherwise it passes every view to the
 * private constructor. The root is exposed twice: through getRoot and as
 * openBetsCashoutBtnParentContainer, and both refer to the same object. inflate creates the layout
 * and hands its root to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewEventCashoutButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancellationButton;

  @NonNull
  public final ImageView cashOutSuccessImg;

  @NonNull
  public final ProgressBar cashoutViewPrg;

  @NonNull
  public final TextView openBetsCashoutAmountTxt;

  @NonNull
  public final FrameLayout openBetsCashoutBtnContainer;

  /**
   * bind sets this to the cast root without any lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout openBetsCashoutBtnParentContainer;

  @NonNull
  public final TextView openBetsCashoutTxt;

  @NonNull
  public final ProgressBar prgOpenBets;

  /**
   * Private, so bindings come only from bind, after every looked-up child has proved non-null.
   */
  private ViewEventCashoutButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancellationButton, @NonNull ImageView cashOutSuccessImg,
      @NonNull ProgressBar cashoutViewPrg, @NonNull TextView openBetsCashoutAmountTxt,
      @NonNull FrameLayout openBetsCashoutBtnContainer,
      @NonNull LinearLayout openBetsCashoutBtnParentContainer,
      @NonNull TextView openBetsCashoutTxt, @NonNull ProgressBar prgOpenBets) {
    this.rootView = rootView;
    this.cancellationButton = cancellationButton;
    this.cashOutSuccessImg = cashOutSuccessImg;
    this.cashoutViewPrg = cashoutViewPrg;
    this.openBetsCashoutAmountTxt = openBetsCashoutAmountTxt;
    this.openBetsCashoutBtnContainer = openBetsCashoutBtnContainer;
    this.openBetsCashoutBtnParentContainer = openBetsCashoutBtnParentContainer;
    this.openBetsCashoutTxt = openBetsCashoutTxt;
    this.prgOpenBets = prgOpenBets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventCashoutButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventCashoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; an attach is done
    // afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_event_cashout_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventCashoutButtonBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so the error after the block names the view that was not found.
    int id;
    missingId: {
      // Each null result breaks out of the labeled block and skips both the remaining lookups and
      // the return.
      id = R.id.cancellationButton;
      TextView cancellationButton = ViewBindings.findChildViewById(rootView, id);
      if (cancellationButton == null) {
        break missingId;
      }

      id = R.id.cashOutSuccessImg;
      ImageView cashOutSuccessImg = ViewBindings.findChildViewById(rootView, id);
      if (cashOutSuccessImg == null) {
        break missingId;
      }

      id = R.id.cashoutViewPrg;
      ProgressBar cashoutViewPrg = ViewBindings.findChildViewById(rootView, id);
      if (cashoutViewPrg == null) {
        break missingId;
      }

      id = R.id.openBetsCashoutAmountTxt;
      TextView openBetsCashoutAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (openBetsCashoutAmountTxt == null) {
        break missingId;
      }

      id = R.id.openBetsCashoutBtnContainer;
      FrameLayout openBetsCashoutBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (openBetsCashoutBtnContainer == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself fills this role, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout openBetsCashoutBtnParentContainer = (LinearLayout) rootView;

      id = R.id.openBetsCashoutTxt;
      TextView openBetsCashoutTxt = ViewBindings.findChildViewById(rootView, id);
      if (openBetsCashoutTxt == null) {
        break missingId;
      }

      id = R.id.prgOpenBets;
      ProgressBar prgOpenBets = ViewBindings.findChildViewById(rootView, id);
      if (prgOpenBets == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as the parent container.
      return new ViewEventCashoutButtonBinding((LinearLayout) rootView, cancellationButton,
          cashOutSuccessImg, cashoutViewPrg, openBetsCashoutAmountTxt,
          openBetsCashoutBtnContainer, openBetsCashoutBtnParentContainer, openBetsCashoutTxt,
          prgOpenBets);
    }
    // Example: if openBetsCashoutTxt is missing, the five lookups before it succeed and the root
    // cast passes, then the break leaves id as R.id.openBetsCashoutTxt, which is the name given in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
