/*
 * Binds the views of the holder_partial_cashout layout, whose root is a CardView, into public
 * final fields so callers can reach each child without calling findViewById themselves. A caller
 * either calls inflate, which inflates the layout and passes its root to bind, or passes an
 * already-inflated root straight to bind. bind looks up every required child by id in a fixed
 * order and builds the binding only when all of them are found. The first id that is absent is
 * turned into its resource name and thrown as a NullPointerException. getRoot hands back the same
 * CardView the binding was built from.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.keyboard.VelbetecShortKeyboard;

/**
 * Instances come only from bind, because the constructor is private, and every field is set once
 * and never changed afterwards.
 */
public final class HolderPartialCashoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the CardView type that bind casts the root to.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final View disableViewPartialCashout;

  @NonNull
  public final TextView editManualPrice;

  @NonNull
  public final TextView getPartialCurrentProfit;

  @NonNull
  public final TextView getPartialMaxProfit;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final CardView keyboardCnt;

  @NonNull
  public final ConstraintLayout noAvailableLayout;

  @NonNull
  public final Switch partialCashOutSwitch;

  @NonNull
  public final TextView partialCashouTitle;

  @NonNull
  public final ConstraintLayout partialCashoutAdditionalInfo;

  @NonNull
  public final ConstraintLayout partialCashoutError;

  @NonNull
  public final SeekBar partialCashoutSeekbar;

  @NonNull
  public final TextView partialCashoutText;

  /**
   * Typed as the app's own keyboard view, so the layout must declare that class under this id or
   * binding fails with a cast error.
   */
  @NonNull
  public final VelbetecShortKeyboard partialSortKeyBoard;

  @NonNull
  public final TextView refundBet;

  @NonNull
  public final TextView remainingBet;

  @NonNull
  public final TextView seekBarEndValue;

  @NonNull
  public final TextView seekBarStartValue;

  @NonNull
  public final ConstraintLayout viewLayout;

  /**
   * Stores the views exactly as bind found them and checks nothing itself, so bind is the only
   * place that guarantees no field is null.
   */
  private HolderPartialCashoutBinding(@NonNull CardView rootView, @NonNull ImageView alertIcon,
      @NonNull TextView alertText, @NonNull View disableViewPartialCashout,
      @NonNull TextView editManualPrice, @NonNull TextView getPartialCurrentProfit,
      @NonNull TextView getPartialMaxProfit, @NonNull ImageView infoIcon,
      @NonNull TextView infoText, @NonNull CardView keyboardCnt,
      @NonNull ConstraintLayout noAvailableLayout, @NonNull Switch partialCashOutSwitch,
      @NonNull TextView partialCashouTitle, @NonNull ConstraintLayout partialCashoutAdditionalInfo,
      @NonNull ConstraintLayout partialCashoutError, @NonNull SeekBar partialCashoutSeekbar,
      @NonNull TextView partialCashoutText, @NonNull VelbetecShortKeyboard partialSortKeyBoard,
      @NonNull TextView refundBet, @NonNull TextView remainingBet,
      @NonNull TextView seekBarEndValue, @NonNull TextView seekBarStartValue,
      @NonNull ConstraintLayout viewLayout) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.alertText = alertText;
    this.disableViewPartialCashout = disableViewPartialCashout;
    this.editManualPrice = editManualPrice;
    this.getPartialCurrentProfit = getPartialCurrentProfit;
    this.getPartialMaxProfit = getPartialMaxProfit;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
    this.keyboardCnt = keyboardCnt;
    this.noAvailableLayout = noAvailableLayout;
    this.partialCashOutSwitch = partialCashOutSwitch;
    this.partialCashouTitle = partialCashouTitle;
    this.partialCashoutAdditionalInfo = partialCashoutAdditionalInfo;
    this.partialCashoutError = partialCashoutError;
    this.partialCashoutSeekbar = partialCashoutSeekbar;
    this.partialCashoutText = partialCashoutText;
    this.partialSortKeyBoard = partialSortKeyBoard;
    this.refundBet = refundBet;
    this.remainingBet = remainingBet;
    this.seekBarEndValue = seekBarEndValue;
    this.seekBarStartValue = seekBarStartValue;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPartialCashoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_* attributes take effect only once whatever adds the view assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPartialCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent; the parent is passed only so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.holder_partial_cashout, parent, false);
    // Attaching is done by hand after inflation; if attachToParent is true while parent is null,
    // this addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPartialCashoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before searching, so at a break id still names the view that was not
    // found; for example, if alert_text is absent, alertIcon passes, id becomes R.id.alert_text,
    // the break skips the constructor and that id is reported.
    missingId: {
      id = R.id.alertIcon;
      // findChildViewById searches the children of the root and their descendants, not the root
      // itself, and its generic result is assigned to the declared type with no check in this
      // method.
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alert_text;
      TextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.disableViewPartialCashout;
      View disableViewPartialCashout = ViewBindings.findChildViewById(rootView, id);
      if (disableViewPartialCashout == null) {
        break missingId;
      }

      id = R.id.editManualPrice;
      TextView editManualPrice = ViewBindings.findChildViewById(rootView, id);
      if (editManualPrice == null) {
        break missingId;
      }

      id = R.id.getPartialCurrentProfit;
      TextView getPartialCurrentProfit = ViewBindings.findChildViewById(rootView, id);
      if (getPartialCurrentProfit == null) {
        break missingId;
      }

      id = R.id.getPartialMaxProfit;
      TextView getPartialMaxProfit = ViewBindings.findChildViewById(rootView, id);
      if (getPartialMaxProfit == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.keyboard_cnt;
      CardView keyboardCnt = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCnt == null) {
        break missingId;
      }

      id = R.id.no_available_layout;
      ConstraintLayout noAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAvailableLayout == null) {
        break missingId;
      }

      id = R.id.partialCashOutSwitch;
      Switch partialCashOutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (partialCashOutSwitch == null) {
        break missingId;
      }

      id = R.id.partialCashouTitle;
      TextView partialCashouTitle = ViewBindings.findChildViewById(rootView, id);
      if (partialCashouTitle == null) {
        break missingId;
      }

      id = R.id.partialCashoutAdditionalInfo;
      ConstraintLayout partialCashoutAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (partialCashoutAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.partialCashoutError;
      ConstraintLayout partialCashoutError = ViewBindings.findChildViewById(rootView, id);
      if (partialCashoutError == null) {
        break missingId;
      }

      id = R.id.partialCashoutSeekbar;
      SeekBar partialCashoutSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (partialCashoutSeekbar == null) {
        break missingId;
      }

      id = R.id.partialCashoutText;
      TextView partialCashoutText = ViewBindings.findChildViewById(rootView, id);
      if (partialCashoutText == null) {
        break missingId;
      }

      id = R.id.partialSortKeyBoard;
      // The lookup is generic, so the found view is cast to VelbetecShortKeyboard; a view of
      // another class under this id throws ClassCastException rather than breaking out.
      VelbetecShortKeyboard partialSortKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (partialSortKeyBoard == null) {
        break missingId;
      }

      id = R.id.refundBet;
      TextView refundBet = ViewBindings.findChildViewById(rootView, id);
      if (refundBet == null) {
        break missingId;
      }

      id = R.id.remainingBet;
      TextView remainingBet = ViewBindings.findChildViewById(rootView, id);
      if (remainingBet == null) {
        break missingId;
      }

      id = R.id.seekBarEndValue;
      TextView seekBarEndValue = ViewBindings.findChildViewById(rootView, id);
      if (seekBarEndValue == null) {
        break missingId;
      }

      id = R.id.seekBarStartValue;
      TextView seekBarStartValue = ViewBindings.findChildViewById(rootView, id);
      if (seekBarStartValue == null) {
        break missingId;
      }

      id = R.id.view_layout;
      ConstraintLayout viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root that is not a
      // CardView throws ClassCastException instead of the missing-view error.
      return new HolderPartialCashoutBinding((CardView) rootView, alertIcon, alertText,
          disableViewPartialCashout, editManualPrice, getPartialCurrentProfit,
          getPartialMaxProfit, infoIcon, infoText, keyboardCnt, noAvailableLayout,
          partialCashOutSwitch, partialCashouTitle, partialCashoutAdditionalInfo,
          partialCashoutError, partialCashoutSeekbar, partialCashoutText, partialSortKeyBoard,
          refundBet, remainingBet, seekBarEndValue, seekBarStartValue, viewLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, so adding that view back to the
    // layout may then expose the next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
