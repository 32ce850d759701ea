/*
 * Holds typed references to the seven required child views of the
 * holder_event_user_bets_open_bet_builder_item layout, whose root is a ConstraintLayout. inflate
 * creates the layout and hands its root to bind; bind can also be used alone on an existing view.
 * bind checks the child ids in alphabetical field order and throws a NullPointerException naming
 * the first one missing, so a returned binding never holds a null field. No field aliases the root
 * here, so the root is reached only through getRoot.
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

public final class HolderEventUserBetsOpenBetBuilderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final CardView imageFirstInput;

  @NonNull
  public final AppCompatImageView liveImageView;

  @NonNull
  public final AppCompatImageView resultImageView;

  @NonNull
  public final TextView textInput;

  @NonNull
  public final TextView textInputBet;

  @NonNull
  public final View topLine;

  /**
   * Private, so bind is the only way to get an instance, and only after all seven lookups returned
   * a view.
   */
  private HolderEventUserBetsOpenBetBuilderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull CardView imageFirstInput,
      @NonNull AppCompatImageView liveImageView, @NonNull AppCompatImageView resultImageView,
      @NonNull TextView textInput, @NonNull TextView textInputBet, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.imageFirstInput = imageFirstInput;
    this.liveImageView = liveImageView;
    this.resultImageView = resultImageView;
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
  public static HolderEventUserBetsOpenBetBuilderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is created without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEventUserBetsOpenBetBuilderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. parent only supplies layout params, and the addView
    // below attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_event_user_bets_open_bet_builder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEventUserBetsOpenBetBuilderItemBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the return to the error path, with id still set to the id
    // that failed.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.imageFirstInput;
      // The declared type of each local must match the view class in the layout: the generic
      // lookup result is cast at this assignment, so a mismatch throws ClassCastException rather
      // than the missing-id exception.
      CardView imageFirstInput = ViewBindings.findChildViewById(rootView, id);
      if (imageFirstInput == null) {
        break missingId;
      }

      id = R.id.liveImageView;
      AppCompatImageView liveImageView = ViewBindings.findChildViewById(rootView, id);
      if (liveImageView == null) {
        break missingId;
      }

      id = R.id.resultImageView;
      AppCompatImageView resultImageView = ViewBindings.findChildViewById(rootView, id);
      if (resultImageView == null) {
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

      // The root is cast to ConstraintLayout only here, after every child is found, so a root of
      // another type surfaces as a ClassCastException at this point.
      return new HolderEventUserBetsOpenBetBuilderItemBinding((ConstraintLayout) rootView,
          bottomLine, imageFirstInput, liveImageView, resultImageView, textInput, textInputBet,
          topLine);
    }
    // Example: with topLine absent, the six earlier lookups pass, id is R.id.topLine, and the
    // exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
