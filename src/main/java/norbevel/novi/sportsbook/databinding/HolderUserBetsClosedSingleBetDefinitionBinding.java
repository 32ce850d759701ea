/*
 * Binds the closed single-bet card layout, a MaterialCardView root with nineteen public fields
 * covering texts, images, containers and custom result views. inflate produces the card
 * unattached, adds it to parent when asked and passes it to bind. bind looks up each required id
 * in a fixed order and keeps the current id in one variable, so the first missing view can be
 * named in the exception. A binding is built only when every lookup succeeds. The root is exposed
 * both through getRoot and as parentCardView.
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
import norbevel.novi.sportsbook.ui.views.openBet.ClosedBetsResultImagesView;
import norbevel.novi.sportsbook.ui.views.openBet.ClosedBetsResultTextView;
import norbevel.novi.sportsbook.ui.views.openBet.UserBetsResultTextView;

import com.google.android.material.card.MaterialCardView;

public final class HolderUserBetsClosedSingleBetDefinitionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView atPlacementText;

  /**
   * closedBetsImages and txtResult use custom view classes from the openBet package; the layout
   * must declare these classes or subclasses under those ids, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ClosedBetsResultImagesView closedBetsImages;

  @NonNull
  public final ConstraintLayout colorContainer;

  @NonNull
  public final ImageView freeBet;

  /**
   * imgBanker is typed as a LinearLayout, not an image view, so its id must name a LinearLayout in
   * the layout; its text sits separately in imgBankerText.
   */
  @NonNull
  public final LinearLayout imgBanker;

  @NonNull
  public final TextView imgBankerText;

  @NonNull
  public final ConstraintLayout layoutParent;

  /**
   * parentCardView is the same object as rootView; bind takes it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final MaterialCardView parentCardView;

  @NonNull
  public final ConstraintLayout pricesContainer;

  @NonNull
  public final ImageView sportImageView;

  @NonNull
  public final LinearLayoutCompat textInfo;

  @NonNull
  public final TextView txtBetting;

  /**
   * txtCaption is a UserBetsResultTextView, the same view type the other closed-bet bindings use
   * for their result and caption text.
   */
  @NonNull
  public final UserBetsResultTextView txtCaption;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtInfoBetting;

  @NonNull
  public final TextView txtMatch;

  @NonNull
  public final TextView txtPrediction;

  @NonNull
  public final ClosedBetsResultTextView txtResult;

  @NonNull
  public final TextView txtReturning;

  private HolderUserBetsClosedSingleBetDefinitionBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView atPlacementText, @NonNull ClosedBetsResultImagesView closedBetsImages,
      @NonNull ConstraintLayout colorContainer, @NonNull ImageView freeBet,
      @NonNull LinearLayout imgBanker, @NonNull TextView imgBankerText,
      @NonNull ConstraintLayout layoutParent, @NonNull MaterialCardView parentCardView,
      @NonNull ConstraintLayout pricesContainer, @NonNull ImageView sportImageView,
      @NonNull LinearLayoutCompat textInfo, @NonNull TextView txtBetting,
      @NonNull UserBetsResultTextView txtCaption, @NonNull TextView txtInfo,
      @NonNull TextView txtInfoBetting, @NonNull TextView txtMatch, @NonNull TextView txtPrediction,
      @NonNull ClosedBetsResultTextView txtResult, @NonNull TextView txtReturning) {
    this.rootView = rootView;
    this.atPlacementText = atPlacementText;
    this.closedBetsImages = closedBetsImages;
    this.colorContainer = colorContainer;
    this.freeBet = freeBet;
    this.imgBanker = imgBanker;
    this.imgBankerText = imgBankerText;
    this.layoutParent = layoutParent;
    this.parentCardView = parentCardView;
    this.pricesContainer = pricesContainer;
    this.sportImageView = sportImageView;
    this.textInfo = textInfo;
    this.txtBetting = txtBetting;
    this.txtCaption = txtCaption;
    this.txtInfo = txtInfo;
    this.txtInfoBetting = txtInfoBetting;
    this.txtMatch = txtMatch;
    this.txtPrediction = txtPrediction;
    this.txtResult = txtResult;
    this.txtReturning = txtReturning;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsClosedSingleBetDefinitionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attach, so the card gets no
    // container LayoutParams from inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsClosedSingleBetDefinitionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the card itself, while parent only shapes LayoutParams. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.holder_user_bets_closed_single_bet_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the card whether or not it was attached, so the same lookups apply on both
    // paths.
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsClosedSingleBetDefinitionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below with id set;
    // the return at its end is reached only when all eighteen lookups succeed.
    missingId: {
      id = R.id.atPlacementText;
      TextView atPlacementText = ViewBindings.findChildViewById(rootView, id);
      if (atPlacementText == null) {
        break missingId;
      }

      id = R.id.closedBetsImages;
      ClosedBetsResultImagesView closedBetsImages = ViewBindings.findChildViewById(rootView, id);
      if (closedBetsImages == null) {
        break missingId;
      }

      id = R.id.colorContainer;
      ConstraintLayout colorContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorContainer == null) {
        break missingId;
      }

      id = R.id.freeBet;
      ImageView freeBet = ViewBindings.findChildViewById(rootView, id);
      if (freeBet == null) {
        break missingId;
      }

      id = R.id.imgBanker;
      LinearLayout imgBanker = ViewBindings.findChildViewById(rootView, id);
      if (imgBanker == null) {
        break missingId;
      }

      id = R.id.imgBankerText;
      TextView imgBankerText = ViewBindings.findChildViewById(rootView, id);
      if (imgBankerText == null) {
        break missingId;
      }

      id = R.id.layoutParent;
      ConstraintLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the card itself is obtained by this
      // cast; a root that is not a MaterialCardView throws ClassCastException here.
      MaterialCardView parentCardView = (MaterialCardView) rootView;

      id = R.id.pricesContainer;
      ConstraintLayout pricesContainer = ViewBindings.findChildViewById(rootView, id);
      if (pricesContainer == null) {
        break missingId;
      }

      id = R.id.sportImageView;
      ImageView sportImageView = ViewBindings.findChildViewById(rootView, id);
      if (sportImageView == null) {
        break missingId;
      }

      id = R.id.textInfo;
      LinearLayoutCompat textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.txtBetting;
      TextView txtBetting = ViewBindings.findChildViewById(rootView, id);
      if (txtBetting == null) {
        break missingId;
      }

      id = R.id.txtCaption;
      UserBetsResultTextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtInfoBetting;
      TextView txtInfoBetting = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoBetting == null) {
        break missingId;
      }

      id = R.id.txtMatch;
      TextView txtMatch = ViewBindings.findChildViewById(rootView, id);
      if (txtMatch == null) {
        break missingId;
      }

      id = R.id.txtPrediction;
      TextView txtPrediction = ViewBindings.findChildViewById(rootView, id);
      if (txtPrediction == null) {
        break missingId;
      }

      id = R.id.txtResult;
      ClosedBetsResultTextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txtReturning;
      TextView txtReturning = ViewBindings.findChildViewById(rootView, id);
      if (txtReturning == null) {
        break missingId;
      }

      // Every argument has passed its null check at this point. The argument order must match the
      // constructor's parameter list, because several neighbours share the TextView type and a
      // swap would still compile.
      return new HolderUserBetsClosedSingleBetDefinitionBinding((MaterialCardView) rootView,
          atPlacementText, closedBetsImages, colorContainer, freeBet, imgBanker, imgBankerText,
          layoutParent, parentCardView, pricesContainer, sportImageView, textInfo, txtBetting,
          txtCaption, txtInfo, txtInfoBetting, txtMatch, txtPrediction, txtResult, txtReturning);
    }
    // id is the one from the failed lookup, e.g. R.id.txtReturning if only the last view is
    // missing, and is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
