/*
 * Binds the ten required child views of a simpler game row and exposes each as a final field. The
 * inflate overloads build the tree and pass its root to bind. bind looks up each snake_case
 * resource id in order, fills the matching camelCase field, and throws on the first id it cannot
 * find. The root must be a ConstraintLayout.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextView;

/**
 * Each instance comes only from bind, so every field refers to a view inside one inflated tree.
 */
public final class HolderDropdownGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * Typed TextView, so the view under img_game_away_card must be a TextView or a subclass for bind
   * to succeed; the same applies to imgGameHomeCard.
   */
  @NonNull
  public final TextView imgGameAwayCard;

  @NonNull
  public final TextView imgGameHomeCard;

  @NonNull
  public final ImageView imgGameStream;

  @NonNull
  public final TextView txtGameAway;

  @NonNull
  public final TextView txtGameAwayScore;

  @NonNull
  public final TextView txtGameHome;

  @NonNull
  public final TextView txtGameHomeScore;

  /**
   * Uses GameTimeTextView, not the GameTimeTextViewBinders class that the other game holders use,
   * so their layouts cannot be swapped for this binding.
   */
  @NonNull
  public final GameTimeTextView txtGameStatus;

  @NonNull
  public final View viewCurrentMatchIndicator;

  private HolderDropdownGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView imgGameAwayCard,
      @NonNull TextView imgGameHomeCard, @NonNull ImageView imgGameStream,
      @NonNull TextView txtGameAway, @NonNull TextView txtGameAwayScore,
      @NonNull TextView txtGameHome, @NonNull TextView txtGameHomeScore,
      @NonNull GameTimeTextView txtGameStatus, @NonNull View viewCurrentMatchIndicator) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imgGameAwayCard = imgGameAwayCard;
    this.imgGameHomeCard = imgGameHomeCard;
    this.imgGameStream = imgGameStream;
    this.txtGameAway = txtGameAway;
    this.txtGameAwayScore = txtGameAwayScore;
    this.txtGameHome = txtGameHome;
    this.txtGameHomeScore = txtGameHomeScore;
    this.txtGameStatus = txtGameStatus;
    this.viewCurrentMatchIndicator = viewCurrentMatchIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDropdownGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDropdownGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the row root, not the parent; a true
    // attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.holder_dropdown_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDropdownGameBinding bind(@NonNull View rootView) {
    // After a break, id is the resource id whose lookup returned null.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Resource ids use snake_case while fields use camelCase; for example,
      // R.id.txt_game_away_score fills txtGameAwayScore.
      id = R.id.img_game_away_card;
      TextView imgGameAwayCard = ViewBindings.findChildViewById(rootView, id);
      if (imgGameAwayCard == null) {
        break missingId;
      }

      id = R.id.img_game_home_card;
      TextView imgGameHomeCard = ViewBindings.findChildViewById(rootView, id);
      if (imgGameHomeCard == null) {
        break missingId;
      }

      id = R.id.img_game_stream;
      ImageView imgGameStream = ViewBindings.findChildViewById(rootView, id);
      if (imgGameStream == null) {
        break missingId;
      }

      id = R.id.txt_game_away;
      TextView txtGameAway = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAway == null) {
        break missingId;
      }

      id = R.id.txt_game_away_score;
      TextView txtGameAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAwayScore == null) {
        break missingId;
      }

      id = R.id.txt_game_home;
      TextView txtGameHome = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHome == null) {
        break missingId;
      }

      id = R.id.txt_game_home_score;
      TextView txtGameHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHomeScore == null) {
        break missingId;
      }

      id = R.id.txt_game_status;
      GameTimeTextView txtGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtGameStatus == null) {
        break missingId;
      }

      id = R.id.viewCurrentMatchIndicator;
      View viewCurrentMatchIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentMatchIndicator == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups pass, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new HolderDropdownGameBinding((ConstraintLayout) rootView, guideline, imgGameAwayCard,
          imgGameHomeCard, imgGameStream, txtGameAway, txtGameAwayScore, txtGameHome,
          txtGameHomeScore, txtGameStatus, viewCurrentMatchIndicator);
    }
    // getResourceName turns the failing id into its package:id/entry name; for example, a missing
    // status view yields a name ending in :id/txt_game_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
