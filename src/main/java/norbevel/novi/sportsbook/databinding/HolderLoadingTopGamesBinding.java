/*
 * Binds the holder_loading_top_games layout: a CardView root holding three CardView children and
 * two TextViews for away and home. inflate creates the tree and delegates to bind. bind finds the
 * five children by id, throws for the first one absent, and otherwise builds a binding with fixed
 * references.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderLoadingTopGamesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardBetOne;

  @NonNull
  public final CardView cardBetThree;

  @NonNull
  public final CardView cardBetTwo;

  @NonNull
  public final TextView txtGameAway;

  @NonNull
  public final TextView txtGameHome;

  /**
   * Private, so instances come only from bind, with every view already resolved.
   */
  private HolderLoadingTopGamesBinding(@NonNull CardView rootView, @NonNull CardView cardBetOne,
      @NonNull CardView cardBetThree, @NonNull CardView cardBetTwo, @NonNull TextView txtGameAway,
      @NonNull TextView txtGameHome) {
    this.rootView = rootView;
    this.cardBetOne = cardBetOne;
    this.cardBetThree = cardBetThree;
    this.cardBetTwo = cardBetTwo;
    this.txtGameAway = txtGameAway;
    this.txtGameHome = txtGameHome;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLoadingTopGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLoadingTopGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the CardView root; layout params still
    // come from parent when one is given.
    View root = inflater.inflate(R.layout.holder_loading_top_games, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLoadingTopGamesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // For example, with every child present except txt_game_away, the first three lookups succeed
    // and id becomes R.id.txt_game_away. The break then skips txt_game_home and the constructor,
    // and the message names txt_game_away.
    missingId: {
      id = R.id.card_bet_one;
      CardView cardBetOne = ViewBindings.findChildViewById(rootView, id);
      if (cardBetOne == null) {
        break missingId;
      }

      id = R.id.card_bet_three;
      CardView cardBetThree = ViewBindings.findChildViewById(rootView, id);
      if (cardBetThree == null) {
        break missingId;
      }

      id = R.id.card_bet_two;
      CardView cardBetTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardBetTwo == null) {
        break missingId;
      }

      id = R.id.txt_game_away;
      TextView txtGameAway = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAway == null) {
        break missingId;
      }

      id = R.id.txt_game_home;
      TextView txtGameHome = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHome == null) {
        break missingId;
      }

      return new HolderLoadingTopGamesBinding((CardView) rootView, cardBetOne, cardBetThree,
          cardBetTwo, txtGameAway, txtGameHome);
    }
    // getResourceName turns the int id into the package:id/name text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
