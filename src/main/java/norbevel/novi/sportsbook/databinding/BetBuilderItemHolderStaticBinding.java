/*
 * Wraps the bet_builder_item_holder_static view tree in a class that exposes ten required
 * descendants as final fields. The flow matches BetBuilderItemHolderBinding: inflate builds the
 * tree and calls bind. bind looks up each id in order and either constructs the instance or
 * throws, naming the first missing id. It requires the same views as that binding except
 * nonCombinedLayout and nonCombinedView. The two classes share no type beyond ViewBinding, so code
 * written against one cannot take the other.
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

/**
 * ViewBinding makes getRoot the only entry point shared with the other bindings; all the fields
 * belong to this class alone.
 */
public final class BetBuilderItemHolderStaticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageEndInput;

  @NonNull
  public final ImageView imageFirstInput;

  @NonNull
  public final ConstraintLayout redundantInstanceLayout;

  @NonNull
  public final FrameLayout selectionLayout;

  @NonNull
  public final View stepSequence;

  @NonNull
  public final View stepSequenceFirst;

  /**
   * stepSequence, stepSequenceFirst and stepSequencePadding are plain View references; bind only
   * checks that each id exists.
   */
  @NonNull
  public final View stepSequencePadding;

  @NonNull
  public final TextView textInput;

  @NonNull
  public final TextView textInputBet;

  @NonNull
  public final TextView textMessage;

  /**
   * Private; bind is the only caller and supplies a non-null value for every parameter.
   */
  private BetBuilderItemHolderStaticBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageEndInput, @NonNull ImageView imageFirstInput,
      @NonNull ConstraintLayout redundantInstanceLayout, @NonNull FrameLayout selectionLayout,
      @NonNull View stepSequence, @NonNull View stepSequenceFirst,
      @NonNull View stepSequencePadding, @NonNull TextView textInput,
      @NonNull TextView textInputBet, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.imageEndInput = imageEndInput;
    this.imageFirstInput = imageFirstInput;
    this.redundantInstanceLayout = redundantInstanceLayout;
    this.selectionLayout = selectionLayout;
    this.stepSequence = stepSequence;
    this.stepSequenceFirst = stepSequenceFirst;
    this.stepSequencePadding = stepSequencePadding;
    this.textInput = textInput;
    this.textInputBet = textInputBet;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetBuilderItemHolderStaticBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetBuilderItemHolderStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; the
    // parent, if given, only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.bet_builder_item_holder_static, parent, false);
    // Passing attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetBuilderItemHolderStaticBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup lets a break report the view that failed; views after it are
      // never looked up.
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

      id = R.id.redundantInstanceLayout;
      ConstraintLayout redundantInstanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (redundantInstanceLayout == null) {
        break missingId;
      }

      id = R.id.selectionLayout;
      FrameLayout selectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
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

      id = R.id.stepSequencePadding;
      View stepSequencePadding = ViewBindings.findChildViewById(rootView, id);
      if (stepSequencePadding == null) {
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

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // Reached once all ten lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new BetBuilderItemHolderStaticBinding((ConstraintLayout) rootView, imageEndInput,
          imageFirstInput, redundantInstanceLayout, selectionLayout, stepSequence,
          stepSequenceFirst, stepSequencePadding, textInput, textInputBet, textMessage);
    }
    // Turns the recorded id into a resource name, so the exception says which required view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
