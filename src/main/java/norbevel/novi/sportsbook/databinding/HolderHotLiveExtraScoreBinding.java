/*
 * Binds the views of the holder_hot_live_extra_score layout to typed fields, so callers reach each
 * widget without doing their own lookups. inflate builds the view tree and passes it to bind, and
 * bind can also be called alone on a tree that already exists. bind looks up each required child
 * by id in a fixed order and stops at the first one that is missing. If all are found, it wraps
 * the viewGame child in its own nested binding and passes everything to the private constructor.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class HolderHotLiveExtraScoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final ConstraintLayout colorContainer;

  @NonNull
  public final ImageView iconGame;

  @NonNull
  public final TextView leagueName;

  /**
   * This is the same object as rootView, because bind sets it from the root cast to FrameLayout
   * and not from a child lookup.
   */
  @NonNull
  public final FrameLayout rootGameFrameLayout;

  @NonNull
  public final LinearLayoutCompat sportLeagueLayout;

  /**
   * Nested binding over the viewGame child, so its inner widgets are reached through this field
   * and not searched for here.
   */
  @NonNull
  public final ViewGameLightExtraScoreBinding viewGame;

  private HolderHotLiveExtraScoreBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewContainer, @NonNull ConstraintLayout colorContainer,
      @NonNull ImageView iconGame, @NonNull TextView leagueName,
      @NonNull FrameLayout rootGameFrameLayout, @NonNull LinearLayoutCompat sportLeagueLayout,
      @NonNull ViewGameLightExtraScoreBinding viewGame) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.colorContainer = colorContainer;
    this.iconGame = iconGame;
    this.leagueName = leagueName;
    this.rootGameFrameLayout = rootGameFrameLayout;
    this.sportLeagueLayout = sportLeagueLayout;
    this.viewGame = viewGame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHotLiveExtraScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static HolderHotLiveExtraScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's layout parameters, and attaching is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.holder_hot_live_extra_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHotLiveExtraScoreBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block while id still holds that lookup's id.
    // For example, if iconGame is absent, id is R.id.iconGame at the break and leagueName is never
    // searched.
    missingId: {
      id = R.id.cardViewContainer;
      CardView cardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.colorContainer;
      ConstraintLayout colorContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorContainer == null) {
        break missingId;
      }

      id = R.id.iconGame;
      ImageView iconGame = ViewBindings.findChildViewById(rootView, id);
      if (iconGame == null) {
        break missingId;
      }

      id = R.id.leagueName;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      FrameLayout rootGameFrameLayout = (FrameLayout) rootView;

      id = R.id.sportLeagueLayout;
      LinearLayoutCompat sportLeagueLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportLeagueLayout == null) {
        break missingId;
      }

      id = R.id.viewGame;
      View viewGame = ViewBindings.findChildViewById(rootView, id);
      if (viewGame == null) {
        break missingId;
      }
      // If the nested bind throws for a view missing inside viewGame, that exception leaves this
      // method unchanged.
      ViewGameLightExtraScoreBinding binding_viewGame = ViewGameLightExtraScoreBinding.bind(viewGame);

      return new HolderHotLiveExtraScoreBinding((FrameLayout) rootView, cardViewContainer,
          colorContainer, iconGame, leagueName, rootGameFrameLayout, sportLeagueLayout,
          binding_viewGame);
    }
    // getResourceName gives the package:type/name form, so the message names the exact layout id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
