/*
 * Gives typed access to the nine id-tagged child views of the holder_standings layout, whose root
 * is a LinearLayout. Both inflate methods end in bind, and bind can also be called on a view that
 * was already inflated. bind looks up the children in a fixed order and builds the binding only
 * after every one is found. Otherwise it throws, naming the first missing id. The views then stay
 * in final fields, and getRoot hands back the root so a caller can add it to a container.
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
 * The constructor is private, so bind is the only way to get an instance, and every view field of
 * a returned object is non-null.
 */
public final class HolderStandingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView goals;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView teamCaption;

  @NonNull
  public final ImageView teamImage;

  @NonNull
  public final TextView teamMatches;

  @NonNull
  public final TextView teamRanking;

  @NonNull
  public final LinearLayout topView;

  private HolderStandingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomView,
      @NonNull TextView goals, @NonNull LinearLayout mainLayout, @NonNull TextView points,
      @NonNull TextView teamCaption, @NonNull ImageView teamImage, @NonNull TextView teamMatches,
      @NonNull TextView teamRanking, @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.goals = goals;
    this.mainLayout = mainLayout;
    this.points = points;
    this.teamCaption = teamCaption;
    this.teamImage = teamImage;
    this.teamMatches = teamMatches;
    this.teamRanking = teamRanking;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout_ attributes on the root are not resolved against any parent,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build LayoutParams that suit
    // the parent's type. The inflater's own attach mode would return the parent instead of the
    // layout root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.holder_standings, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderStandingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found. For example, if bottomView and points are both absent, bottomView is reported because
    // it is checked first.
    missingId: {
      id = R.id.bottomView;
      // The lookup result is generic, so assigning it to a LinearLayout inserts a cast. A view
      // with this id but another class fails with ClassCastException, not with the missing-id
      // message.
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.goals;
      TextView goals = ViewBindings.findChildViewById(rootView, id);
      if (goals == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.teamCaption;
      TextView teamCaption = ViewBindings.findChildViewById(rootView, id);
      if (teamCaption == null) {
        break missingId;
      }

      id = R.id.teamImage;
      ImageView teamImage = ViewBindings.findChildViewById(rootView, id);
      if (teamImage == null) {
        break missingId;
      }

      id = R.id.teamMatches;
      TextView teamMatches = ViewBindings.findChildViewById(rootView, id);
      if (teamMatches == null) {
        break missingId;
      }

      id = R.id.teamRanking;
      TextView teamRanking = ViewBindings.findChildViewById(rootView, id);
      if (teamRanking == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root class throws ClassCastException
      // here, even when all children were found.
      return new HolderStandingsBinding((LinearLayout) rootView, bottomView, goals, mainLayout,
          points, teamCaption, teamImage, teamMatches, teamRanking, topView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
