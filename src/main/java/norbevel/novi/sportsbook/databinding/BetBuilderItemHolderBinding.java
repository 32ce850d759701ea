/*
 * Wraps the bet_builder_item_holder view tree in an object with one final field per required
 * descendant view. inflate creates the tree, optionally adds it to a parent, and passes it to
 * bind. bind resolves twelve ids in a fixed order, stops at the first one not found and reports it
 * by resource name in a NullPointerException. On success the private constructor stores the root
 * and all twelve views, and getRoot returns the root as a ConstraintLayout. Unlike
 * BetBuilderItemHolderStaticBinding, this layout also requires nonCombinedLayout and
 * nonCombinedView.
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
 * Fields are public and final, so callers read them directly. A new view needs a field, a matching
 * lookup in bind and a constructor parameter, all passed in the same order as the constructor's
 * argument list.
 */
public final class BetBuilderItemHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageEndInput;

  @NonNull
  public final ImageView imageFirstInput;

  @NonNull
  public final FrameLayout nonCombinedLayout;

  /**
   * Typed as a plain View, so any view class in the layout satisfies it; bind only checks that it
   * is present.
   */
  @NonNull
  public final View nonCombinedView;

  @NonNull
  public final ConstraintLayout redundantInstanceLayout;

  @NonNull
  public final FrameLayout selectionLayout;

  /**
   * stepSequence, stepSequenceFirst and stepSequencePadding are plain Views as well, and each one
   * is required separately.
   */
  @NonNull
  public final View stepSequence;

  @NonNull
  public final View stepSequenceFirst;

  @NonNull
  public final View stepSequencePadding;

  @NonNull
  public final TextView textInput;

  @NonNull
  public final TextView textInputBet;

  @NonNull
  public final TextView textMessage;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null.
   */
  private BetBuilderItemHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageEndInput, @NonNull ImageView imageFirstInput,
      @NonNull FrameLayout nonCombinedLayout, @NonNull View nonCombinedView,
      @NonNull ConstraintLayout redundantInstanceLayout, @NonNull FrameLayout selectionLayout,
      @NonNull View stepSequence, @NonNull View stepSequenceFirst,
      @NonNull View stepSequencePadding, @NonNull TextView textInput,
      @NonNull TextView textInputBet, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.imageEndInput = imageEndInput;
    this.imageFirstInput = imageFirstInput;
    this.nonCombinedLayout = nonCombinedLayout;
    this.nonCombinedView = nonCombinedView;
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
  public static BetBuilderItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned root is unattached, and its layout_ attributes are not applied
    // as LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetBuilderItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.bet_builder_item_holder, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetBuilderItemHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it pointing at the missing view. For
      // example, if textInput is absent, the nine views before it were found and the message names
      // textInput.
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

      id = R.id.nonCombinedLayout;
      FrameLayout nonCombinedLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonCombinedLayout == null) {
        break missingId;
      }

      id = R.id.nonCombinedView;
      View nonCombinedView = ViewBindings.findChildViewById(rootView, id);
      if (nonCombinedView == null) {
        break missingId;
      }

      // A descendant ConstraintLayout separate from the root, since findChildViewById never
      // matches the root itself.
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

      // The root is cast to ConstraintLayout only after all twelve lookups succeed; a root of
      // another type throws ClassCastException here.
      return new BetBuilderItemHolderBinding((ConstraintLayout) rootView, imageEndInput,
          imageFirstInput, nonCombinedLayout, nonCombinedView, redundantInstanceLayout,
          selectionLayout, stepSequence, stepSequenceFirst, stepSequencePadding, textInput,
          textInputBet, textMessage);
    }
    // Reached only through a break; turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
