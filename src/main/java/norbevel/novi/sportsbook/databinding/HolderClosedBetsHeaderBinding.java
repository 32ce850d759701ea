/*
 * Binds the views of the holder_closed_bets_header layout to typed fields, so callers can reach
 * them without their own id lookups. A caller either inflates the layout through one of the
 * inflate methods, both of which end in bind, or passes an already inflated root to bind directly.
 * bind checks each required child id in turn, stops at the first one it cannot find and throws
 * with that id's resource name. Only when every lookup succeeds does it call the private
 * constructor, so an instance holds a non-null reference in every field. The root must itself be a
 * MaterialCardView, and it is exposed twice, through getRoot and through cardViewParent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.openBet.ClosedBetsResultImagesView;
import norbevel.novi.sportsbook.ui.views.openBet.ClosedBetsResultTextView;
import norbevel.novi.sportsbook.ui.views.openBet.UserBetsResultTextView;

import com.google.android.material.card.MaterialCardView;

public final class HolderClosedBetsHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and cardViewParent refers to the same object
   * because bind fills both from the one rootView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView accumualorExpandStateImageView;

  @NonNull
  public final TextView accumulatorChoices;

  @NonNull
  public final MaterialCardView accumulatorExpandButton;

  @NonNull
  public final TextView atPlacementText;

  /**
   * Typed as the custom ClosedBetsResultTextView, so the view under this id in the layout must be
   * of that class or a subclass, or bind fails when it assigns the lookup result.
   */
  @NonNull
  public final ClosedBetsResultTextView betAmmount;

  @NonNull
  public final TextView betAmmountTitle;

  @NonNull
  public final UserBetsResultTextView betTypeCaption;

  @NonNull
  public final TextView boostPercentage;

  @NonNull
  public final CardView boostPercentageContainer;

  /**
   * Not found by id: bind fills it by casting the root, so it is the same object that getRoot
   * returns, not a child of it.
   */
  @NonNull
  public final MaterialCardView cardViewParent;

  @NonNull
  public final TextView clearAmount;

  @NonNull
  public final ClosedBetsResultImagesView closedBetsImages;

  @NonNull
  public final ImageView freeBet;

  @NonNull
  public final LinearLayoutCompat fundsInfoContainer;

  @NonNull
  public final ConstraintLayout mainCnt;

  @NonNull
  public final TextView multiSize;

  @NonNull
  public final LinearLayoutCompat pinCheckBox;

  @NonNull
  public final TextView placementPrice;

  @NonNull
  public final TextView returnAmmount;

  @NonNull
  public final ClosedBetsResultTextView returnTitle;

  @NonNull
  public final LinearLayoutCompat returnsLayout;

  @NonNull
  public final ImageView selectionCheckBox;

  @NonNull
  public final ImageView sportImageView;

  @NonNull
  public final ConstraintLayout textCompetitorsContainer;

  @NonNull
  public final TextView txtCompetitors;

  /**
   * Private, so bind is the only way to create an instance; it stores the views without checks
   * because bind has already rejected any null.
   */
  private HolderClosedBetsHeaderBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView accumualorExpandStateImageView, @NonNull TextView accumulatorChoices,
      @NonNull MaterialCardView accumulatorExpandButton, @NonNull TextView atPlacementText,
      @NonNull ClosedBetsResultTextView betAmmount, @NonNull TextView betAmmountTitle,
      @NonNull UserBetsResultTextView betTypeCaption, @NonNull TextView boostPercentage,
      @NonNull CardView boostPercentageContainer, @NonNull MaterialCardView cardViewParent,
      @NonNull TextView clearAmount, @NonNull ClosedBetsResultImagesView closedBetsImages,
      @NonNull ImageView freeBet, @NonNull LinearLayoutCompat fundsInfoContainer,
      @NonNull ConstraintLayout mainCnt, @NonNull TextView multiSize,
      @NonNull LinearLayoutCompat pinCheckBox, @NonNull TextView placementPrice,
      @NonNull TextView returnAmmount, @NonNull ClosedBetsResultTextView returnTitle,
      @NonNull LinearLayoutCompat returnsLayout, @NonNull ImageView selectionCheckBox,
      @NonNull ImageView sportImageView, @NonNull ConstraintLayout textCompetitorsContainer,
      @NonNull TextView txtCompetitors) {
    this.rootView = rootView;
    this.accumualorExpandStateImageView = accumualorExpandStateImageView;
    this.accumulatorChoices = accumulatorChoices;
    this.accumulatorExpandButton = accumulatorExpandButton;
    this.atPlacementText = atPlacementText;
    this.betAmmount = betAmmount;
    this.betAmmountTitle = betAmmountTitle;
    this.betTypeCaption = betTypeCaption;
    this.boostPercentage = boostPercentage;
    this.boostPercentageContainer = boostPercentageContainer;
    this.cardViewParent = cardViewParent;
    this.clearAmount = clearAmount;
    this.closedBetsImages = closedBetsImages;
    this.freeBet = freeBet;
    this.fundsInfoContainer = fundsInfoContainer;
    this.mainCnt = mainCnt;
    this.multiSize = multiSize;
    this.pinCheckBox = pinCheckBox;
    this.placementPrice = placementPrice;
    this.returnAmmount = returnAmmount;
    this.returnTitle = returnTitle;
    this.returnsLayout = returnsLayout;
    this.selectionCheckBox = selectionCheckBox;
    this.sportImageView = sportImageView;
    this.textCompetitorsContainer = textCompetitorsContainer;
    this.txtCompetitors = txtCompetitors;
  }

  /**
   * Narrows ViewBinding's View return type to MaterialCardView, so callers need no cast to use
   * card-specific methods on the root.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so LayoutInflater does not turn the root's
   * layout_ attributes into layout params; the root gets params only once it is added to a parent.
   */
  @NonNull
  public static HolderClosedBetsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only so it can build the root's layout params, because
   * inflation is always told not to attach. When attachToParent is true, parent must be non-null,
   * since addView is then called on it.
   */
  @NonNull
  public static HolderClosedBetsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_closed_bets_header, parent, false);
    // Attaching here rather than through the inflater keeps the returned root as the layout's own
    // root; inflating with attach set to true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, bind runs after addView, so a missing view throws only after
    // the root is already in the parent.
    return bind(root);
  }

  /**
   * Looks up the 24 child views in the order the fields are declared and takes the root itself as
   * cardViewParent. A missing child ends in NullPointerException. A root that is not a
   * MaterialCardView ends in ClassCastException once the first nine lookups pass.
   */
  @NonNull
  public static HolderClosedBetsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accumualorExpandStateImageView;
      // findChildViewById skips rootView itself and searches only its descendants, so an id
      // carried by the root would not satisfy this lookup.
      ImageView accumualorExpandStateImageView = ViewBindings.findChildViewById(rootView, id);
      if (accumualorExpandStateImageView == null) {
        break missingId;
      }

      id = R.id.accumulatorChoices;
      TextView accumulatorChoices = ViewBindings.findChildViewById(rootView, id);
      if (accumulatorChoices == null) {
        break missingId;
      }

      id = R.id.accumulatorExpandButton;
      MaterialCardView accumulatorExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (accumulatorExpandButton == null) {
        break missingId;
      }

      id = R.id.atPlacementText;
      TextView atPlacementText = ViewBindings.findChildViewById(rootView, id);
      if (atPlacementText == null) {
        break missingId;
      }

      id = R.id.betAmmount;
      // findChildViewById returns a generic type, so if the view under this id is not a
      // ClosedBetsResultTextView, this assignment throws ClassCastException instead of taking the
      // missing-view path.
      ClosedBetsResultTextView betAmmount = ViewBindings.findChildViewById(rootView, id);
      if (betAmmount == null) {
        break missingId;
      }

      id = R.id.betAmmountTitle;
      TextView betAmmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (betAmmountTitle == null) {
        break missingId;
      }

      id = R.id.betTypeCaption;
      UserBetsResultTextView betTypeCaption = ViewBindings.findChildViewById(rootView, id);
      if (betTypeCaption == null) {
        break missingId;
      }

      id = R.id.boostPercentage;
      TextView boostPercentage = ViewBindings.findChildViewById(rootView, id);
      if (boostPercentage == null) {
        break missingId;
      }

      id = R.id.boostPercentageContainer;
      CardView boostPercentageContainer = ViewBindings.findChildViewById(rootView, id);
      if (boostPercentageContainer == null) {
        break missingId;
      }

      // This cast sits between the boostPercentageContainer and clearAmount lookups. A root of
      // another type therefore passes the first nine checks and throws ClassCastException here,
      // not the missing-view NullPointerException.
      MaterialCardView cardViewParent = (MaterialCardView) rootView;

      id = R.id.clearAmount;
      TextView clearAmount = ViewBindings.findChildViewById(rootView, id);
      if (clearAmount == null) {
        break missingId;
      }

      id = R.id.closedBetsImages;
      ClosedBetsResultImagesView closedBetsImages = ViewBindings.findChildViewById(rootView, id);
      if (closedBetsImages == null) {
        break missingId;
      }

      id = R.id.freeBet;
      ImageView freeBet = ViewBindings.findChildViewById(rootView, id);
      if (freeBet == null) {
        break missingId;
      }

      id = R.id.fundsInfoContainer;
      LinearLayoutCompat fundsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (fundsInfoContainer == null) {
        break missingId;
      }

      id = R.id.mainCnt;
      ConstraintLayout mainCnt = ViewBindings.findChildViewById(rootView, id);
      if (mainCnt == null) {
        break missingId;
      }

      id = R.id.multiSize;
      TextView multiSize = ViewBindings.findChildViewById(rootView, id);
      if (multiSize == null) {
        break missingId;
      }

      id = R.id.pinCheckBox;
      LinearLayoutCompat pinCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (pinCheckBox == null) {
        break missingId;
      }

      id = R.id.placementPrice;
      TextView placementPrice = ViewBindings.findChildViewById(rootView, id);
      if (placementPrice == null) {
        break missingId;
      }

      id = R.id.returnAmmount;
      TextView returnAmmount = ViewBindings.findChildViewById(rootView, id);
      if (returnAmmount == null) {
        break missingId;
      }

      id = R.id.returnTitle;
      ClosedBetsResultTextView returnTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnTitle == null) {
        break missingId;
      }

      id = R.id.returnsLayout;
      LinearLayoutCompat returnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnsLayout == null) {
        break missingId;
      }

      id = R.id.selectionCheckBox;
      ImageView selectionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckBox == null) {
        break missingId;
      }

      id = R.id.sportImageView;
      ImageView sportImageView = ViewBindings.findChildViewById(rootView, id);
      if (sportImageView == null) {
        break missingId;
      }

      id = R.id.textCompetitorsContainer;
      ConstraintLayout textCompetitorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (textCompetitorsContainer == null) {
        break missingId;
      }

      id = R.id.txtCompetitors;
      TextView txtCompetitors = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitors == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast again for the rootView
      // parameter, which gives the same object as cardViewParent.
      return new HolderClosedBetsHeaderBinding((MaterialCardView) rootView,
          accumualorExpandStateImageView, accumulatorChoices, accumulatorExpandButton,
          atPlacementText, betAmmount, betAmmountTitle, betTypeCaption, boostPercentage,
          boostPercentageContainer, cardViewParent, clearAmount, closedBetsImages, freeBet,
          fundsInfoContainer, mainCnt, multiSize, pinCheckBox, placementPrice, returnAmmount,
          returnTitle, returnsLayout, selectionCheckBox, sportImageView, textCompetitorsContainer,
          txtCompetitors);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into a string of the form package:id/name. Example: with clearAmount and freeBet both
    // absent, the block stops at clearAmount, freeBet is never checked, and the message ends in
    // id/clearAmount.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as this exception rather than as a null return, so a caller that
    // wants to recover has to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
