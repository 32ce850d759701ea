/*
 * Gives typed access to the children of the casino_bingo_game_flat_holder layout. Three of those
 * children are included sub-layouts, exposed as their own binding objects rather than as plain
 * views. Inflation creates the root and passes it to bind. bind looks up seventeen ids in a fixed
 * order and stops with an exception naming the first one that is absent. Otherwise it wraps the
 * three sub-layout roots and passes everything to the private constructor. One instance holds
 * fixed references into exactly one inflated tree.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class CasinoBingoGameFlatHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awardIcon;

  @NonNull
  public final ImageView awardIconPrice;

  @NonNull
  public final TextView awardText;

  @NonNull
  public final TextView awardTextPrice;

  @NonNull
  public final ImageView bgGameImage;

  @NonNull
  public final ImageView bgGameImage2;

  /**
   * Holds a binding for an included layout, not the view itself. Reach its root with getRoot() and
   * its children through that binding's own fields.
   */
  @NonNull
  public final BingoExtraPropertyLayoutBinding bingoExtraPropertyPeopleLayout;

  /**
   * Like the field above, a nested binding whose root was found by the
   * bingoExtraPropertyTimeLayout id in this tree.
   */
  @NonNull
  public final BingoTimePropertyLayoutBinding bingoExtraPropertyTimeLayout;

  @NonNull
  public final MaterialCardView containerGame;

  /**
   * A third nested binding, wrapping the view found under the exclusiveLayoutView id.
   */
  @NonNull
  public final CasinoExclusiveLayoutBinding exclusiveLayoutView;

  @NonNull
  public final LinearLayoutCompat favouriteLayout;

  @NonNull
  public final LinearLayout imgBingoType;

  @NonNull
  public final ImageView imgBingoTypeInLayout;

  @NonNull
  public final TextView jackPotAmountTxt;

  @NonNull
  public final LinearLayoutCompat jackPotLayout;

  @NonNull
  public final TextView textOnImage;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments can be null.
   */
  private CasinoBingoGameFlatHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awardIcon, @NonNull ImageView awardIconPrice, @NonNull TextView awardText,
      @NonNull TextView awardTextPrice, @NonNull ImageView bgGameImage,
      @NonNull ImageView bgGameImage2,
      @NonNull BingoExtraPropertyLayoutBinding bingoExtraPropertyPeopleLayout,
      @NonNull BingoTimePropertyLayoutBinding bingoExtraPropertyTimeLayout,
      @NonNull MaterialCardView containerGame,
      @NonNull CasinoExclusiveLayoutBinding exclusiveLayoutView,
      @NonNull LinearLayoutCompat favouriteLayout, @NonNull LinearLayout imgBingoType,
      @NonNull ImageView imgBingoTypeInLayout, @NonNull TextView jackPotAmountTxt,
      @NonNull LinearLayoutCompat jackPotLayout, @NonNull TextView textOnImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.awardIcon = awardIcon;
    this.awardIconPrice = awardIconPrice;
    this.awardText = awardText;
    this.awardTextPrice = awardTextPrice;
    this.bgGameImage = bgGameImage;
    this.bgGameImage2 = bgGameImage2;
    this.bingoExtraPropertyPeopleLayout = bingoExtraPropertyPeopleLayout;
    this.bingoExtraPropertyTimeLayout = bingoExtraPropertyTimeLayout;
    this.containerGame = containerGame;
    this.exclusiveLayoutView = exclusiveLayoutView;
    this.favouriteLayout = favouriteLayout;
    this.imgBingoType = imgBingoType;
    this.imgBingoTypeInLayout = imgBingoTypeInLayout;
    this.jackPotAmountTxt = jackPotAmountTxt;
    this.jackPotLayout = jackPotLayout;
    this.textOnImage = textOnImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoBingoGameFlatHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoBingoGameFlatHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent still supplies layout params,
    // and the inflater returns the layout root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.casino_bingo_game_flat_holder, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoBingoGameFlatHolderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Ids are checked in the order shown. Only the first missing one reaches the message, and the
    // rest are never looked up.
    missingId: {
      id = R.id.awardIcon;
      ImageView awardIcon = ViewBindings.findChildViewById(rootView, id);
      if (awardIcon == null) {
        break missingId;
      }

      id = R.id.awardIconPrice;
      ImageView awardIconPrice = ViewBindings.findChildViewById(rootView, id);
      if (awardIconPrice == null) {
        break missingId;
      }

      id = R.id.awardText;
      TextView awardText = ViewBindings.findChildViewById(rootView, id);
      if (awardText == null) {
        break missingId;
      }

      id = R.id.awardTextPrice;
      TextView awardTextPrice = ViewBindings.findChildViewById(rootView, id);
      if (awardTextPrice == null) {
        break missingId;
      }

      id = R.id.bgGameImage;
      ImageView bgGameImage = ViewBindings.findChildViewById(rootView, id);
      if (bgGameImage == null) {
        break missingId;
      }

      id = R.id.bgGameImage2;
      ImageView bgGameImage2 = ViewBindings.findChildViewById(rootView, id);
      if (bgGameImage2 == null) {
        break missingId;
      }

      id = R.id.bingoExtraPropertyPeopleLayout;
      // Found as a plain View because only its presence is checked here; the typed wrapper comes
      // from the nested bind that follows.
      View bingoExtraPropertyPeopleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bingoExtraPropertyPeopleLayout == null) {
        break missingId;
      }
      // This nested bind sits outside the null checks of this method. Anything it throws leaves
      // bind directly rather than through the missing-id message at the end.
      BingoExtraPropertyLayoutBinding binding_bingoExtraPropertyPeopleLayout = BingoExtraPropertyLayoutBinding.bind(bingoExtraPropertyPeopleLayout);

      id = R.id.bingoExtraPropertyTimeLayout;
      View bingoExtraPropertyTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bingoExtraPropertyTimeLayout == null) {
        break missingId;
      }
      // Runs only after the time-layout root is known to be non-null, just as the people layout
      // was wrapped above.
      BingoTimePropertyLayoutBinding binding_bingoExtraPropertyTimeLayout = BingoTimePropertyLayoutBinding.bind(bingoExtraPropertyTimeLayout);

      id = R.id.containerGame;
      MaterialCardView containerGame = ViewBindings.findChildViewById(rootView, id);
      if (containerGame == null) {
        break missingId;
      }

      id = R.id.exclusiveLayoutView;
      View exclusiveLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveLayoutView == null) {
        break missingId;
      }
      // Same pattern as the two included layouts above: find the root view by id, then wrap it.
      CasinoExclusiveLayoutBinding binding_exclusiveLayoutView = CasinoExclusiveLayoutBinding.bind(exclusiveLayoutView);

      id = R.id.favouriteLayout;
      LinearLayoutCompat favouriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favouriteLayout == null) {
        break missingId;
      }

      id = R.id.imgBingoType;
      LinearLayout imgBingoType = ViewBindings.findChildViewById(rootView, id);
      if (imgBingoType == null) {
        break missingId;
      }

      id = R.id.imgBingoTypeInLayout;
      ImageView imgBingoTypeInLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgBingoTypeInLayout == null) {
        break missingId;
      }

      id = R.id.jackPotAmountTxt;
      TextView jackPotAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (jackPotAmountTxt == null) {
        break missingId;
      }

      id = R.id.jackPotLayout;
      LinearLayoutCompat jackPotLayout = ViewBindings.findChildViewById(rootView, id);
      if (jackPotLayout == null) {
        break missingId;
      }

      id = R.id.textOnImage;
      TextView textOnImage = ViewBindings.findChildViewById(rootView, id);
      if (textOnImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new CasinoBingoGameFlatHolderBinding((ConstraintLayout) rootView, awardIcon, awardIconPrice, awardText, awardTextPrice, bgGameImage, bgGameImage2, binding_bingoExtraPropertyPeopleLayout, binding_bingoExtraPropertyTimeLayout, containerGame, binding_exclusiveLayoutView, favouriteLayout, imgBingoType, imgBingoTypeInLayout, jackPotAmountTxt, jackPotLayout, textOnImage, title);
    }
    // Example: with the first six views present and bingoExtraPropertyPeopleLayout absent, id
    // holds R.id.bingoExtraPropertyPeopleLayout. getResourceName then turns it into
    // "package:id/bingoExtraPropertyPeopleLayout" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
