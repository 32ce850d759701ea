/*
 * Gives typed access to the nine children of the holder_user_bets_open_bet_builder_item layout:
 * two ConstraintLayout containers, the topLine and bottomLine views, a CardView, two result image
 * views and two text views. inflate creates the layout and passes its root to bind. bind looks the
 * children up in a fixed order, starting with betPacementContainer and ending with topLine. It
 * either builds a binding with all fields set or throws, naming the first absent id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * Instances exist only through bind, because the constructor is private, so no field is ever left
 * null.
 */
public final class HolderUserBetsOpenBetBuilderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout betPacementContainer;

  @NonNull
  public final ConstraintLayout betPredictionContainer;

  /**
   * Both line fields are typed as plain View, so any view class under these ids matches.
   */
  @NonNull
  public final View bottomLine;

  /**
   * This is typed as CardView. A view under this id that is not a CardView throws
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final CardView imageFirstInput;

  @NonNull
  public final AppCompatImageView resultImageView;

  @NonNull
  public final AppCompatImageView resultImageViewIsLive;

  @NonNull
  public final TextView textInput;

  @NonNull
  public final TextView textInputBet;

  @NonNull
  public final View topLine;

  private HolderUserBetsOpenBetBuilderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout betPacementContainer,
      @NonNull ConstraintLayout betPredictionContainer, @NonNull View bottomLine,
      @NonNull CardView imageFirstInput, @NonNull AppCompatImageView resultImageView,
      @NonNull AppCompatImageView resultImageViewIsLive, @NonNull TextView textInput,
      @NonNull TextView textInputBet, @NonNull View topLine) {
    this.rootView = rootView;
    this.betPacementContainer = betPacementContainer;
    this.betPredictionContainer = betPredictionContainer;
    this.bottomLine = bottomLine;
    this.imageFirstInput = imageFirstInput;
    this.resultImageView = resultImageView;
    this.resultImageViewIsLive = resultImageViewIsLive;
    this.textInput = textInput;
    this.textInputBet = textInputBet;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsOpenBetBuilderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This returns an unattached row with no parent-derived layout params. Adding it to a
    // container is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsOpenBetBuilderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the row itself. The parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.holder_user_bets_open_bet_builder_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsOpenBetBuilderItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // A null lookup breaks out immediately, so only the first missing id is reported. If textInput
    // and topLine are both absent, only textInput appears in the message.
    missingId: {
      id = R.id.betPacementContainer;
      ConstraintLayout betPacementContainer = ViewBindings.findChildViewById(rootView, id);
      if (betPacementContainer == null) {
        break missingId;
      }

      id = R.id.betPredictionContainer;
      ConstraintLayout betPredictionContainer = ViewBindings.findChildViewById(rootView, id);
      if (betPredictionContainer == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.imageFirstInput;
      CardView imageFirstInput = ViewBindings.findChildViewById(rootView, id);
      if (imageFirstInput == null) {
        break missingId;
      }

      id = R.id.resultImageView;
      AppCompatImageView resultImageView = ViewBindings.findChildViewById(rootView, id);
      if (resultImageView == null) {
        break missingId;
      }

      id = R.id.resultImageViewIsLive;
      AppCompatImageView resultImageViewIsLive = ViewBindings.findChildViewById(rootView, id);
      if (resultImageViewIsLive == null) {
        break missingId;
      }

      id = R.id.textInput;
      TextView textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.textInputBet;
      TextView textInputBet = ViewBindings.findChildViewById(rootView, id);
      if (textInputBet == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all nine lookups have passed.
      return new HolderUserBetsOpenBetBuilderItemBinding((ConstraintLayout) rootView,
          betPacementContainer, betPredictionContainer, bottomLine, imageFirstInput,
          resultImageView, resultImageViewIsLive, textInput, textInputBet, topLine);
    }
    // id still names the failed lookup, and its full resource name is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
