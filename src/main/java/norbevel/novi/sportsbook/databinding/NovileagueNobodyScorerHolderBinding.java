/*
 * Wraps the nobody-scorer holder layout. inflate builds the view tree from the layout resource and
 * hands its root to bind, which looks up five required child views and stores them, with the root,
 * in one object whose fields never change. A holder keeps that object and reads its public fields
 * instead of searching the tree again. If a required view is absent, bind stops at the first one
 * and throws, so a partly filled binding is never returned.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class NovileagueNobodyScorerHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar betSlipProgress;

  @NonNull
  public final MaterialCardView cardNobodyPlayer;

  @NonNull
  public final ImageView gameAnswered;

  @NonNull
  public final TextView nobodyPlayerName;

  @NonNull
  public final ConstraintLayout scorerStatusLayout;

  private NovileagueNobodyScorerHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar betSlipProgress, @NonNull MaterialCardView cardNobodyPlayer,
      @NonNull ImageView gameAnswered, @NonNull TextView nobodyPlayerName,
      @NonNull ConstraintLayout scorerStatusLayout) {
    this.rootView = rootView;
    this.betSlipProgress = betSlipProgress;
    this.cardNobodyPlayer = cardNobodyPlayer;
    this.gameAnswered = gameAnswered;
    this.nobodyPlayerName = nobodyPlayerName;
    this.scorerStatusLayout = scorerStatusLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovileagueNobodyScorerHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovileagueNobodyScorerHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; attaching is done by hand below, so bind
    // always receives the layout's own root and not the parent. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.novileague_nobody_scorer_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovileagueNobodyScorerHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.betSlipProgress;
      ProgressBar betSlipProgress = ViewBindings.findChildViewById(rootView, id);
      if (betSlipProgress == null) {
        break missingId;
      }

      id = R.id.cardNobodyPlayer;
      MaterialCardView cardNobodyPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cardNobodyPlayer == null) {
        break missingId;
      }

      id = R.id.gameAnswered;
      ImageView gameAnswered = ViewBindings.findChildViewById(rootView, id);
      if (gameAnswered == null) {
        break missingId;
      }

      id = R.id.nobodyPlayerName;
      TextView nobodyPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (nobodyPlayerName == null) {
        break missingId;
      }

      id = R.id.scorerStatusLayout;
      ConstraintLayout scorerStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (scorerStatusLayout == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-view
      // exception.
      return new NovileagueNobodyScorerHolderBinding((ConstraintLayout) rootView, betSlipProgress,
          cardNobodyPlayer, gameAnswered, nobodyPlayerName, scorerStatusLayout);
    }
    // Reached only through a break, with id holding the first missing view in lookup order. For
    // example, if gameAnswered and nobodyPlayerName are both absent, the message gives
    // gameAnswered's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
