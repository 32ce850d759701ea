/*
 * Binds the six child views of the holder_item_bet_builder layout, two images, two text views and
 * two plain views, under a ConstraintLayout root. inflate creates the tree and forwards it to
 * bind. bind resolves the children one after another and either builds the binding or throws for
 * the first missing id. The two step views are typed only as View, so the layout may use any view
 * class for them and callers get no subtype methods.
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

public final class HolderItemBetBuilderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageEndInput;

  @NonNull
  public final ImageView imageFirstInput;

  @NonNull
  public final View stepSequence;

  @NonNull
  public final View stepSequenceFirst;

  @NonNull
  public final TextView textInput;

  @NonNull
  public final TextView textInputBet;

  /**
   * Arguments are positional and several share a type, so two ImageViews or two TextViews in
   * swapped order would still compile. The call in bind must keep the same order as this parameter
   * list.
   */
  private HolderItemBetBuilderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageEndInput, @NonNull ImageView imageFirstInput,
      @NonNull View stepSequence, @NonNull View stepSequenceFirst, @NonNull TextView textInput,
      @NonNull TextView textInputBet) {
    this.rootView = rootView;
    this.imageEndInput = imageEndInput;
    this.imageFirstInput = imageFirstInput;
    this.stepSequence = stepSequence;
    this.stepSequenceFirst = stepSequenceFirst;
    this.textInput = textInput;
    this.textInputBet = textInputBet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderItemBetBuilderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderItemBetBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to compute layout params at inflation; the view is attached
    // afterwards by addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.holder_item_bet_builder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderItemBetBuilderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Six lookups run in declaration order. For example, if textInput is absent, imageEndInput
    // through stepSequenceFirst are found, id becomes R.id.textInput, the null check breaks, and
    // the message names textInput, even if textInputBet is also absent.
    missingId: {
      id = R.id.imageEndInput;
      ImageView imageEndInput = ViewBindings.findChildViewById(rootView, id);
      if (imageEndInput == null) {
        break missingId;
      }

      id = R.id.imageFirstInput;
      ImageView imageFirstInput = ViewBindings.findChildViewById(rootView, id);
      if (imageFirstInput == null) {
        break missingId;
      }

      // Typed as plain View, so this lookup succeeds for any view class carrying this id.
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

      // The root is cast, not looked up, and must be a ConstraintLayout or a ClassCastException is
      // thrown here.
      return new HolderItemBetBuilderBinding((ConstraintLayout) rootView, imageEndInput,
          imageFirstInput, stepSequence, stepSequenceFirst, textInput, textInputBet);
    }
    // id is the value set just before the failed lookup, so the name reported is always the first
    // absent child in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
