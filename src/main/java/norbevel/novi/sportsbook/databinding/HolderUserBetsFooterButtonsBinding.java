/*
 * Gives typed access to the eight children of the holder_user_bets_footer_buttons layout: the
 * notifications and partial-cashout frames with their icons, and the reBet and share layouts with
 * their texts. inflate builds the layout and hands the root to bind. bind looks each child up by
 * id in a fixed order and either returns a binding with every field set or throws, naming the
 * first id it could not find.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * The private constructor leaves bind as the only way to get an instance, so all eight child
 * fields are non-null once built.
 */
public final class HolderUserBetsFooterButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout notificationsButton;

  @NonNull
  public final AppCompatImageView notificationsIcon;

  @NonNull
  public final FrameLayout partialCashoutButton;

  @NonNull
  public final AppCompatImageView partialCashoutIcon;

  @NonNull
  public final LinearLayout reBetButton;

  @NonNull
  public final TextView reBetText;

  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final TextView shareText;

  private HolderUserBetsFooterButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout notificationsButton,
      @NonNull AppCompatImageView notificationsIcon,
      @NonNull FrameLayout partialCashoutButton,
      @NonNull AppCompatImageView partialCashoutIcon, @NonNull LinearLayout reBetButton,
      @NonNull TextView reBetText, @NonNull LinearLayout shareButton, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.notificationsButton = notificationsButton;
    this.notificationsIcon = notificationsIcon;
    this.partialCashoutButton = partialCashoutButton;
    this.partialCashoutIcon = partialCashoutIcon;
    this.reBetButton = reBetButton;
    this.reBetText = reBetText;
    this.shareButton = shareButton;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsFooterButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and false, so the root comes back detached and without layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsFooterButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens below and only on
    // request, so bind always receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.holder_user_bets_footer_buttons, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsFooterButtonsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // The first null lookup breaks out, skipping every later lookup. The normal path returns from
    // inside the block, so the code after it handles only the missing-view case.
    missingId: {
      id = R.id.notificationsButton;
      // The assignment casts the generic lookup result, so a view of another class under this id
      // throws ClassCastException instead of returning null.
      FrameLayout notificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationsButton == null) {
        break missingId;
      }

      id = R.id.notificationsIcon;
      AppCompatImageView notificationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationsIcon == null) {
        break missingId;
      }

      id = R.id.partialCashoutButton;
      FrameLayout partialCashoutButton = ViewBindings.findChildViewById(rootView, id);
      if (partialCashoutButton == null) {
        break missingId;
      }

      id = R.id.partialCashoutIcon;
      AppCompatImageView partialCashoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (partialCashoutIcon == null) {
        break missingId;
      }

      id = R.id.reBetButton;
      LinearLayout reBetButton = ViewBindings.findChildViewById(rootView, id);
      if (reBetButton == null) {
        break missingId;
      }

      id = R.id.reBetText;
      TextView reBetText = ViewBindings.findChildViewById(rootView, id);
      if (reBetText == null) {
        break missingId;
      }

      id = R.id.shareButton;
      LinearLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even though
      // all eight children were found.
      return new HolderUserBetsFooterButtonsBinding((ConstraintLayout) rootView,
          notificationsButton, notificationsIcon, partialCashoutButton, partialCashoutIcon,
          reBetButton, reBetText, shareButton, shareText);
    }
    // At this point id is the failed lookup's id, and getResourceName turns it into the full name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
