/*
 * Binds the views of the closed bet-builder item layout to typed final fields, so callers reach
 * each child without repeated lookups. Both inflate overloads end in bind. bind checks each
 * required child in a fixed order and builds the object only when all of them are present. The
 * one-argument inflate passes no parent and does not attach. The root FrameLayout is held twice,
 * privately as rootView for getRoot and publicly as parentView, because bind takes both from the
 * same cast of the root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.openBet.UserBetsResultTextView;

public final class HolderUserBetsClosedBetbuilderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout colorContainer;

  @NonNull
  public final ImageView imageFirstInput;

  @NonNull
  public final FrameLayout parentView;

  @NonNull
  public final ImageView sportImageView;

  /**
   * stepSequence and stepSequenceFirst are typed as plain View, so bind accepts any view class
   * under those ids and only checks that they are present.
   */
  @NonNull
  public final View stepSequence;

  @NonNull
  public final View stepSequenceFirst;

  @NonNull
  public final ConstraintLayout textCompetitorsContainer;

  @NonNull
  public final TextView txtCompetitors;

  @NonNull
  public final TextView txtPrediction;

  @NonNull
  public final UserBetsResultTextView txtResult;

  private HolderUserBetsClosedBetbuilderItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout colorContainer, @NonNull ImageView imageFirstInput,
      @NonNull FrameLayout parentView, @NonNull ImageView sportImageView, @NonNull View stepSequence,
      @NonNull View stepSequenceFirst, @NonNull ConstraintLayout textCompetitorsContainer,
      @NonNull TextView txtCompetitors, @NonNull TextView txtPrediction,
      @NonNull UserBetsResultTextView txtResult) {
    this.rootView = rootView;
    this.colorContainer = colorContainer;
    this.imageFirstInput = imageFirstInput;
    this.parentView = parentView;
    this.sportImageView = sportImageView;
    this.stepSequence = stepSequence;
    this.stepSequenceFirst = stepSequenceFirst;
    this.textCompetitorsContainer = textCompetitorsContainer;
    this.txtCompetitors = txtCompetitors;
    this.txtPrediction = txtPrediction;
    this.txtResult = txtResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root get no LayoutParams from a
   * container; use the three-argument form when the view will be placed in a parent.
   */
  @NonNull
  public static HolderUserBetsClosedBetbuilderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsClosedBetbuilderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent, which is what bind needs. parent is still passed so the root gets LayoutParams that
    // match it. Attaching is then done by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.holder_user_bets_closed_betbuilder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsClosedBetbuilderItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.colorContainer;
      ConstraintLayout colorContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorContainer == null) {
        break missingId;
      }

      id = R.id.imageFirstInput;
      ImageView imageFirstInput = ViewBindings.findChildViewById(rootView, id);
      if (imageFirstInput == null) {
        break missingId;
      }

      // parentView is the root itself, taken by a cast rather than looked up, because
      // findChildViewById searches only below the root; a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout parentView = (FrameLayout) rootView;

      id = R.id.sportImageView;
      ImageView sportImageView = ViewBindings.findChildViewById(rootView, id);
      if (sportImageView == null) {
        break missingId;
      }

      id = R.id.stepSequence;
      View stepSequence = ViewBindings.findChildViewById(rootView, id);
      if (stepSequence == null) {
        break missingId;
      }

      id = R.id.stepSequenceFirst;
      View stepSequenceFirst = ViewBindings.findChildViewById(rootView, id);
      if (stepSequenceFirst == null) {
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

      id = R.id.txtPrediction;
      TextView txtPrediction = ViewBindings.findChildViewById(rootView, id);
      if (txtPrediction == null) {
        break missingId;
      }

      id = R.id.txtResult;
      // The lookup result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the null check.
      UserBetsResultTextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      return new HolderUserBetsClosedBetbuilderItemBinding((FrameLayout) rootView, colorContainer,
          imageFirstInput, parentView, sportImageView, stepSequence, stepSequenceFirst,
          textCompetitorsContainer, txtCompetitors, txtPrediction, txtResult);
    }
    // Turns the numeric id kept from the failed step into its resource name, so a missing
    // txtPrediction is reported by name rather than as an integer, and throws NullPointerException
    // carrying it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
