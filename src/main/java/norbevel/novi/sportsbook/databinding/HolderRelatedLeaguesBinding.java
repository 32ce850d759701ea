/*
 * Gives typed access to the holder_related_leagues layout, whose root is a MaterialCardView. The
 * inflate overloads build the tree and pass its root to bind. Bind casts the root once, finds the
 * four child views by id, and constructs the binding. The first child not found ends in a
 * NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Use the static factory methods to create instances of this class.
 */
@SuppressWarnings("ALL")
public final class HolderRelatedLeaguesBinding implements ViewBinding {
  /**
   * Same object as cardView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not found by id; it is the root view cast to MaterialCardView.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView leagueCaption;

  @NonNull
  public final ConstraintLayout leagueItem;

  @NonNull
  public final TextView leagueRegionCaption;

  @NonNull
  public final ImageView sportIcon;

  private HolderRelatedLeaguesBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView leagueCaption,
      @NonNull ConstraintLayout leagueItem, @NonNull TextView leagueRegionCaption,
      @NonNull ImageView sportIcon) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.leagueCaption = leagueCaption;
    this.leagueItem = leagueItem;
    this.leagueRegionCaption = leagueRegionCaption;
    this.sportIcon = sportIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this view hierarchy from the given LayoutInflater.
   */
  @NonNull
  public static HolderRelatedLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this view hierarchy from the given LayoutInflater and, if
   * attachToParent is set, attach it to the given view parent.
   */
  @NonNull
  public static HolderRelatedLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.holder_related_leagues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRelatedLeaguesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a MaterialCardView therefore fails
      // with ClassCastException even if children are also missing.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.leagueCaption;
      TextView leagueCaption = ViewBindings.findChildViewById(rootView, id);
      if (leagueCaption == null) {
        break missingId;
      }

      id = R.id.leagueItem;
      // leagueItem is a ConstraintLayout found inside the card. A view with this id of another
      // type fails with ClassCastException at this assignment.
      ConstraintLayout leagueItem = ViewBindings.findChildViewById(rootView, id);
      if (leagueItem == null) {
        break missingId;
      }

      id = R.id.leagueRegionCaption;
      TextView leagueRegionCaption = ViewBindings.findChildViewById(rootView, id);
      if (leagueRegionCaption == null) {
        break missingId;
      }

      id = R.id.sportIcon;
      ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      return new HolderRelatedLeaguesBinding((MaterialCardView) rootView, cardView, leagueCaption,
          leagueItem, leagueRegionCaption, sportIcon);
    }
    // id still holds the failed lookup. For instance, with leagueCaption and leagueItem found but
    // leagueRegionCaption missing, the message names R.id.leagueRegionCaption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
