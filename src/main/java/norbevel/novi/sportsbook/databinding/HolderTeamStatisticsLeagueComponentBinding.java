/*
 * Gives typed access to the six child views of the holder_team_statistics_league_component layout,
 * whose root is a LinearLayout. The inflate methods inflate the view and pass it to bind. bind
 * resolves cardsLayout, the three component texts and the two images, and creates the binding only
 * when all six are present. A missing one raises a NullPointerException naming its id. The views
 * then live in final fields that callers read directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * The private constructor means instances only come from bind, so every view field is non-null
 * once returned.
 */
public final class HolderTeamStatisticsLeagueComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardsLayout;

  @NonNull
  public final TextView componentTextOne;

  /**
   * Fields and constructor parameters follow alphabetical name order, so componentTextThree comes
   * before componentTextTwo.
   */
  @NonNull
  public final TextView componentTextThree;

  @NonNull
  public final TextView componentTextTwo;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  /**
   * componentTextThree and componentTextTwo are both TextViews, so swapping them in a call would
   * still compile yet wire each field to the wrong view. Arguments must be matched by name.
   */
  private HolderTeamStatisticsLeagueComponentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardsLayout, @NonNull TextView componentTextOne,
      @NonNull TextView componentTextThree, @NonNull TextView componentTextTwo,
      @NonNull ImageView imageLeft, @NonNull ImageView imageRight) {
    this.rootView = rootView;
    this.cardsLayout = cardsLayout;
    this.componentTextOne = componentTextOne;
    this.componentTextThree = componentTextThree;
    this.componentTextTwo = componentTextTwo;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTeamStatisticsLeagueComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes go unresolved and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTeamStatisticsLeagueComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; manual attachment below keeps the layout root as
    // the value bind receives.
    View root = inflater.inflate(R.layout.holder_team_statistics_league_component, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTeamStatisticsLeagueComponentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each id is set before its lookup, so a break leaves id naming the first missing view in this
    // order.
    missingId: {
      id = R.id.cardsLayout;
      // The generic lookup result is cast on assignment, so a view with this id but another class
      // throws ClassCastException instead of the missing-id error.
      LinearLayout cardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardsLayout == null) {
        break missingId;
      }

      id = R.id.componentTextOne;
      TextView componentTextOne = ViewBindings.findChildViewById(rootView, id);
      if (componentTextOne == null) {
        break missingId;
      }

      id = R.id.componentTextThree;
      TextView componentTextThree = ViewBindings.findChildViewById(rootView, id);
      if (componentTextThree == null) {
        break missingId;
      }

      id = R.id.componentTextTwo;
      TextView componentTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (componentTextTwo == null) {
        break missingId;
      }

      id = R.id.imageLeft;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.imageRight;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      // The positional arguments match the constructor's alphabetical parameter order. The root
      // must be a LinearLayout, or the cast throws ClassCastException.
      return new HolderTeamStatisticsLeagueComponentBinding((LinearLayout) rootView, cardsLayout,
          componentTextOne, componentTextThree, componentTextTwo, imageLeft, imageRight);
    }
    // Reached only through a break; the numeric id becomes package:type/name text in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
