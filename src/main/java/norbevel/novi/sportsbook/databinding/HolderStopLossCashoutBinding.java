/*
 * Gives typed access to the views of the holder_stop_loss_cashout layout, whose root is a
 * CardView. The layout holds eighteen id-tagged children, among them a seek bar, a switch, an
 * on-screen VelbetecShortKeyboard and error and notice layouts. Both inflate methods funnel into
 * bind, and bind can also be called on a view that was already inflated. bind resolves the
 * eighteen children one by one and builds the binding only after all of them resolve. The
 * resulting references are final, so a caller reads and updates these views directly for as long
 * as the binding lives.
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
 * Instances come only from bind through the private constructor, so no field of a returned binding
 * is ever null.
 */
public final class HolderStopLossCashoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final TextView alertStopLossText;

  /**
   * Declared as a plain View, so the layout element with this id may be any view class without
   * failing the typed assignment in bind.
   */
  @NonNull
  public final View disableViewStopLoss;

  @NonNull
  public final TextView editStopLossManualPrice;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView infoText;

  /**
   * Field names are camelCase forms of the layout ids; here keyboard_cnt becomes keyboardCnt, and
   * the field is a CardView inside the root CardView.
   */
  @NonNull
  public final CardView keyboardCnt;

  @NonNull
  public final ConstraintLayout noAvailableLayout;

  @NonNull
  public final ConstraintLayout partialStopLossCashOutError;

  @NonNull
  public final SeekBar partialStopLossCashoutSeekbar;

  @NonNull
  public final TextView removeStopLossRule;

  @NonNull
  public final TextView seekBarStopLossEndValue;

  @NonNull
  public final TextView seekBarStopLossStartValue;

  @NonNull
  public final TextView stopLossCashoutText;

  /**
   * The field has the custom VelbetecShortKeyboard type, so the layout element with this id must
   * be that class or a subclass.
   */
  @NonNull
  public final VelbetecShortKeyboard stopLossSortKeyBoard;

  /**
   * Typed as android.widget.Switch, so the layout element must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final Switch stopLossSwitch;

  @NonNull
  public final TextView stopLossTitle;

  @NonNull
  public final ConstraintLayout stopLossViewLayout;

  /**
   * Only stores the references it is given. Callers never reach it directly; bind passes the views
   * in the parameter order shown, which matches the field order.
   */
  private HolderStopLossCashoutBinding(@NonNull CardView rootView, @NonNull ImageView alertIcon,
      @NonNull TextView alertStopLossText, @NonNull View disableViewStopLoss,
      @NonNull TextView editStopLossManualPrice, @NonNull ImageView infoIcon,
      @NonNull TextView infoText, @NonNull CardView keyboardCnt,
      @NonNull ConstraintLayout noAvailableLayout,
      @NonNull ConstraintLayout partialStopLossCashOutError,
      @NonNull SeekBar partialStopLossCashoutSeekbar, @NonNull TextView removeStopLossRule,
      @NonNull TextView seekBarStopLossEndValue, @NonNull TextView seekBarStopLossStartValue,
      @NonNull TextView stopLossCashoutText, @NonNull VelbetecShortKeyboard stopLossSortKeyBoard,
      @NonNull Switch stopLossSwitch, @NonNull TextView stopLossTitle,
      @NonNull ConstraintLayout stopLossViewLayout) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.alertStopLossText = alertStopLossText;
    this.disableViewStopLoss = disableViewStopLoss;
    this.editStopLossManualPrice = editStopLossManualPrice;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
    this.keyboardCnt = keyboardCnt;
    this.noAvailableLayout = noAvailableLayout;
    this.partialStopLossCashOutError = partialStopLossCashOutError;
    this.partialStopLossCashoutSeekbar = partialStopLossCashoutSeekbar;
    this.removeStopLossRule = removeStopLossRule;
    this.seekBarStopLossEndValue = seekBarStopLossEndValue;
    this.seekBarStopLossStartValue = seekBarStopLossStartValue;
    this.stopLossCashoutText = stopLossCashoutText;
    this.stopLossSortKeyBoard = stopLossSortKeyBoard;
    this.stopLossSwitch = stopLossSwitch;
    this.stopLossTitle = stopLossTitle;
    this.stopLossViewLayout = stopLossViewLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderStopLossCashoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the CardView root are not resolved against a
    // container, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderStopLossCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting LayoutParams. Attaching is left
    // to the next step so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.holder_stop_loss_cashout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderStopLossCashoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // assigned before each lookup, it still names the view that broke out.
    missingId: {
      id = R.id.alertIcon;
      // findChildViewById returns an unchecked generic result, and assigning it to ImageView
      // inserts a cast. A view with this id but another class therefore fails with
      // ClassCastException rather than the missing-id message.
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      // The layout id uses snake_case while the field uses camelCase, so renaming one side in the
      // layout breaks this lookup with the missing-id error.
      id = R.id.alert_stop_loss_text;
      TextView alertStopLossText = ViewBindings.findChildViewById(rootView, id);
      if (alertStopLossText == null) {
        break missingId;
      }

      id = R.id.disableViewStopLoss;
      View disableViewStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (disableViewStopLoss == null) {
        break missingId;
      }

      id = R.id.editStopLossManualPrice;
      TextView editStopLossManualPrice = ViewBindings.findChildViewById(rootView, id);
      if (editStopLossManualPrice == null) {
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

      id = R.id.partialStopLossCashOutError;
      ConstraintLayout partialStopLossCashOutError = ViewBindings.findChildViewById(rootView, id);
      if (partialStopLossCashOutError == null) {
        break missingId;
      }

      id = R.id.partialStopLossCashoutSeekbar;
      SeekBar partialStopLossCashoutSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (partialStopLossCashoutSeekbar == null) {
        break missingId;
      }

      id = R.id.removeStopLossRule;
      TextView removeStopLossRule = ViewBindings.findChildViewById(rootView, id);
      if (removeStopLossRule == null) {
        break missingId;
      }

      id = R.id.seekBarStopLossEndValue;
      TextView seekBarStopLossEndValue = ViewBindings.findChildViewById(rootView, id);
      if (seekBarStopLossEndValue == null) {
        break missingId;
      }

      id = R.id.seekBarStopLossStartValue;
      TextView seekBarStopLossStartValue = ViewBindings.findChildViewById(rootView, id);
      if (seekBarStopLossStartValue == null) {
        break missingId;
      }

      id = R.id.stopLossCashoutText;
      TextView stopLossCashoutText = ViewBindings.findChildViewById(rootView, id);
      if (stopLossCashoutText == null) {
        break missingId;
      }

      id = R.id.stopLossSortKeyBoard;
      // The cast to the custom keyboard type fails with ClassCastException if the layout declares
      // a different view class under this id.
      VelbetecShortKeyboard stopLossSortKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (stopLossSortKeyBoard == null) {
        break missingId;
      }

      id = R.id.stopLossSwitch;
      Switch stopLossSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stopLossSwitch == null) {
        break missingId;
      }

      id = R.id.stopLossTitle;
      TextView stopLossTitle = ViewBindings.findChildViewById(rootView, id);
      if (stopLossTitle == null) {
        break missingId;
      }

      id = R.id.stopLoss_view_layout;
      ConstraintLayout stopLossViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopLossViewLayout == null) {
        break missingId;
      }

      // The root must be a CardView; any other root class throws ClassCastException here, even
      // when every child resolved.
      return new HolderStopLossCashoutBinding((CardView) rootView, alertIcon, alertStopLossText,
          disableViewStopLoss, editStopLossManualPrice, infoIcon, infoText, keyboardCnt,
          noAvailableLayout, partialStopLossCashOutError, partialStopLossCashoutSeekbar,
          removeStopLossRule, seekBarStopLossEndValue, seekBarStopLossStartValue,
          stopLossCashoutText, stopLossSortKeyBoard, stopLossSwitch, stopLossTitle,
          stopLossViewLayout);
    }
    // Reached only through a break. The id is turned into its package:type/name text so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
