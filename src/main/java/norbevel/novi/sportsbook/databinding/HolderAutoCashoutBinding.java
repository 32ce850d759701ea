/*
 * Binds the views of the holder_auto_cashout layout, whose root is a CardView, to final typed
 * fields. Both inflate overloads end in bind, and bind can also be called on a view that already
 * exists. bind looks up eighteen child views by id in a fixed order and calls the private
 * constructor only when every lookup has succeeded. An instance therefore always holds the root
 * and all eighteen children. A layout that lacks any of them makes bind throw, naming the first
 * missing id, and no partial binding is returned.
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

public final class HolderAutoCashoutBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. It is typed as CardView because bind casts
   * the view it is given to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView alertAutoText;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final Switch autoCashoutSwitch;

  @NonNull
  public final TextView autoCashoutText;

  @NonNull
  public final TextView autoCashoutTitle;

  /**
   * Declared as VelbetecShortKeyboard. findChildViewById is generic, so a view of another class
   * under this id fails with a ClassCastException when bind assigns it, not with the missing-view
   * exception.
   */
  @NonNull
  public final VelbetecShortKeyboard autoSortKeyBoard;

  @NonNull
  public final ConstraintLayout autoViewLayout;

  /**
   * A plain View, so bind checks only its id. Any view type in the layout satisfies it.
   */
  @NonNull
  public final View disableViewAutoCashout;

  @NonNull
  public final TextView editAutoManualPrice;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView infoText;

  /**
   * A second CardView, distinct from the root. bind finds it among the root's descendants, so it
   * can never be the root itself.
   */
  @NonNull
  public final CardView keyboardCnt;

  @NonNull
  public final ConstraintLayout noAvailableLayout;

  @NonNull
  public final ConstraintLayout partialAutoCashOutError;

  @NonNull
  public final SeekBar partialAutoCashoutSeekbar;

  @NonNull
  public final TextView removeAutoCashOutRule;

  @NonNull
  public final TextView seekBarAutoEndValue;

  @NonNull
  public final TextView seekBarAutoStartValue;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null. The
   * constructor stores the arguments without checking them again.
   */
  private HolderAutoCashoutBinding(@NonNull CardView rootView, @NonNull TextView alertAutoText,
      @NonNull ImageView alertIcon, @NonNull Switch autoCashoutSwitch,
      @NonNull TextView autoCashoutText, @NonNull TextView autoCashoutTitle,
      @NonNull VelbetecShortKeyboard autoSortKeyBoard, @NonNull ConstraintLayout autoViewLayout,
      @NonNull View disableViewAutoCashout, @NonNull TextView editAutoManualPrice,
      @NonNull ImageView infoIcon, @NonNull TextView infoText, @NonNull CardView keyboardCnt,
      @NonNull ConstraintLayout noAvailableLayout,
      @NonNull ConstraintLayout partialAutoCashOutError, @NonNull SeekBar partialAutoCashoutSeekbar,
      @NonNull TextView removeAutoCashOutRule, @NonNull TextView seekBarAutoEndValue,
      @NonNull TextView seekBarAutoStartValue) {
    this.rootView = rootView;
    this.alertAutoText = alertAutoText;
    this.alertIcon = alertIcon;
    this.autoCashoutSwitch = autoCashoutSwitch;
    this.autoCashoutText = autoCashoutText;
    this.autoCashoutTitle = autoCashoutTitle;
    this.autoSortKeyBoard = autoSortKeyBoard;
    this.autoViewLayout = autoViewLayout;
    this.disableViewAutoCashout = disableViewAutoCashout;
    this.editAutoManualPrice = editAutoManualPrice;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
    this.keyboardCnt = keyboardCnt;
    this.noAvailableLayout = noAvailableLayout;
    this.partialAutoCashOutError = partialAutoCashOutError;
    this.partialAutoCashoutSeekbar = partialAutoCashoutSeekbar;
    this.removeAutoCashOutRule = removeAutoCashOutRule;
    this.seekBarAutoEndValue = seekBarAutoEndValue;
    this.seekBarAutoStartValue = seekBarAutoStartValue;
  }

  /**
   * Returns the view that was passed to bind. When the binding was reached through inflate, that
   * is the inflated layout root.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root therefore gets no layout params from a
   * parent, and the caller must add it to a hierarchy.
   */
  @NonNull
  public static HolderAutoCashoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static HolderAutoCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. The parent then only supplies layout
    // params, and the inflater returns this layout's root rather than the parent, which bind
    // needs. Attaching is done separately by addView.
    View root = inflater.inflate(R.layout.holder_auto_cashout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If a child is missing, bind throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Each step writes its id into id before searching. When a lookup returns null, the break leaves
   * id holding the failing one, so only the first missing view in this order is reported.
   * ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
   */
  @NonNull
  public static HolderAutoCashoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert_auto_text;
      TextView alertAutoText = ViewBindings.findChildViewById(rootView, id);
      if (alertAutoText == null) {
        break missingId;
      }

      id = R.id.alertIcon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.autoCashoutSwitch;
      Switch autoCashoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoCashoutSwitch == null) {
        break missingId;
      }

      id = R.id.autoCashoutText;
      TextView autoCashoutText = ViewBindings.findChildViewById(rootView, id);
      if (autoCashoutText == null) {
        break missingId;
      }

      id = R.id.autoCashoutTitle;
      TextView autoCashoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoCashoutTitle == null) {
        break missingId;
      }

      id = R.id.autoSortKeyBoard;
      VelbetecShortKeyboard autoSortKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (autoSortKeyBoard == null) {
        break missingId;
      }

      id = R.id.auto_view_layout;
      ConstraintLayout autoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoViewLayout == null) {
        break missingId;
      }

      id = R.id.disableViewAutoCashout;
      View disableViewAutoCashout = ViewBindings.findChildViewById(rootView, id);
      if (disableViewAutoCashout == null) {
        break missingId;
      }

      id = R.id.editAutoManualPrice;
      TextView editAutoManualPrice = ViewBindings.findChildViewById(rootView, id);
      if (editAutoManualPrice == null) {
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

      id = R.id.partialAutoCashOutError;
      ConstraintLayout partialAutoCashOutError = ViewBindings.findChildViewById(rootView, id);
      if (partialAutoCashOutError == null) {
        break missingId;
      }

      id = R.id.partialAutoCashoutSeekbar;
      SeekBar partialAutoCashoutSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (partialAutoCashoutSeekbar == null) {
        break missingId;
      }

      id = R.id.removeAutoCashOutRule;
      TextView removeAutoCashOutRule = ViewBindings.findChildViewById(rootView, id);
      if (removeAutoCashOutRule == null) {
        break missingId;
      }

      id = R.id.seekBarAutoEndValue;
      TextView seekBarAutoEndValue = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAutoEndValue == null) {
        break missingId;
      }

      id = R.id.seekBarAutoStartValue;
      TextView seekBarAutoStartValue = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAutoStartValue == null) {
        break missingId;
      }

      // The cast requires rootView to be a CardView. Any other root type throws a
      // ClassCastException here, after all eighteen children were found.
      return new HolderAutoCashoutBinding((CardView) rootView, alertAutoText, alertIcon,
          autoCashoutSwitch, autoCashoutText, autoCashoutTitle, autoSortKeyBoard, autoViewLayout,
          disableViewAutoCashout, editAutoManualPrice, infoIcon, infoText, keyboardCnt,
          noAvailableLayout, partialAutoCashOutError, partialAutoCashoutSeekbar,
          removeAutoCashOutRule, seekBarAutoEndValue, seekBarAutoStartValue);
    }
    // Reached only through a break. getResourceName turns the int id into a name of the form
    // package:id/entry, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name. Callers catching
    // only other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
