/*
 * Holds typed references to the views of the bet_builder_bottom_message layout, so callers can
 * reach them without repeated lookups. Either inflate overload creates the view tree and hands it
 * to bind. bind looks up each required descendant by id in a fixed order and builds the instance
 * through the private constructor. bind can also be called directly on a view that is already
 * inflated. The root must be a ConstraintLayout, and that same root object is exposed both through
 * getRoot and through the bottomMessageLayout field.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * Every public field is final and non-null once bind succeeds, so callers need no null checks; a
 * layout lacking any required id never yields an instance.
 */
public final class BetBuilderBottomMessageBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed through getRoot, which narrows the return type
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionButtons;

  /**
   * bind does not look this up among the children; it assigns the root itself here, so this field
   * and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout bottomMessageLayout;

  @NonNull
  public final TextView buttonNegativeText;

  @NonNull
  public final CardView buttonPositive;

  @NonNull
  public final TextView buttonPositiveText;

  @NonNull
  public final View dismiss;

  @NonNull
  public final View grapLine;

  @NonNull
  public final CardView messageView;

  @NonNull
  public final TextView titleMessage;

  @NonNull
  public final CardView topLevelLayout;

  private BetBuilderBottomMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionButtons, @NonNull ConstraintLayout bottomMessageLayout,
      @NonNull TextView buttonNegativeText, @NonNull CardView buttonPositive,
      @NonNull TextView buttonPositiveText, @NonNull View dismiss, @NonNull View grapLine,
      @NonNull CardView messageView, @NonNull TextView titleMessage,
      @NonNull CardView topLevelLayout) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.bottomMessageLayout = bottomMessageLayout;
    this.buttonNegativeText = buttonNegativeText;
    this.buttonPositive = buttonPositive;
    this.buttonPositiveText = buttonPositiveText;
    this.dismiss = dismiss;
    this.grapLine = grapLine;
    this.messageView = messageView;
    this.titleMessage = titleMessage;
    this.topLevelLayout = topLevelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetBuilderBottomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout_ attributes are not turned
    // into LayoutParams until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetBuilderBottomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent, and that root is what bind needs; the parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.bet_builder_bottom_message, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetBuilderBottomMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break the variable names exactly the view
      // that was not found; views after it are never checked.
      id = R.id.actionButtons;
      // findChildViewById searches only the root's descendants, not the root view itself.
      ConstraintLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      // Because the root is not among its own descendants, it is cast here rather than searched
      // for; a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout bottomMessageLayout = (ConstraintLayout) rootView;

      id = R.id.buttonNegativeText;
      TextView buttonNegativeText = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegativeText == null) {
        break missingId;
      }

      id = R.id.buttonPositive;
      CardView buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.buttonPositiveText;
      TextView buttonPositiveText = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositiveText == null) {
        break missingId;
      }

      id = R.id.dismiss;
      View dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.grapLine;
      View grapLine = ViewBindings.findChildViewById(rootView, id);
      if (grapLine == null) {
        break missingId;
      }

      id = R.id.messageView;
      CardView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.titleMessage;
      TextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      id = R.id.topLevelLayout;
      CardView topLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLevelLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new BetBuilderBottomMessageBinding((ConstraintLayout) rootView, actionButtons,
          bottomMessageLayout, buttonNegativeText, buttonPositive, buttonPositiveText, dismiss,
          grapLine, messageView, titleMessage, topLevelLayout);
    }
    // Reached only through a break; turns the numeric id into its full resource name, of the form
    // package:id/name, so the message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
