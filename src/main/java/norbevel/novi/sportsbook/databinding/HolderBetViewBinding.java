/*
 * Binds a single bet or odd cell, a ConstraintLayout root that also serves as the sport container.
 * The cell has an arrow icon, a layout Barrier, counter caption and value text, an enhanced
 * counter value, an odd label, a lock icon and an odd price. bind takes the container from the
 * root, then looks up the eight children one after another. Each lookup overwrites id before it
 * runs, so the first missing child ends the search, and the exception names it. inflate creates
 * the view tree and hands it to bind. Callers then update the cell through the public fields.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderBetViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * A ConstraintLayout helper for positioning, not a drawn view. It is still required and looked
   * up like any child.
   */
  @NonNull
  public final Barrier barrierColapse;

  @NonNull
  public final TextView counterCaption;

  @NonNull
  public final TextView counterValue;

  @NonNull
  public final TextView enhancedCounterValue;

  @NonNull
  public final TextView oddLabel;

  @NonNull
  public final ImageView oddLock;

  @NonNull
  public final TextView oddPrice;

  /**
   * The same object as the private rootView, because bind casts the root into both.
   */
  @NonNull
  public final ConstraintLayout sportContainer;

  private HolderBetViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull Barrier barrierColapse, @NonNull TextView counterCaption,
      @NonNull TextView counterValue, @NonNull TextView enhancedCounterValue,
      @NonNull TextView oddLabel, @NonNull ImageView oddLock, @NonNull TextView oddPrice,
      @NonNull ConstraintLayout sportContainer) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.barrierColapse = barrierColapse;
    this.counterCaption = counterCaption;
    this.counterValue = counterValue;
    this.enhancedCounterValue = enhancedCounterValue;
    this.oddLabel = oddLabel;
    this.oddLock = oddLock;
    this.oddPrice = oddPrice;
    this.sportContainer = sportContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent, so the cell is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent shape the root's layout params
    // without attaching it. The addView below attaches it and fails on a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.holder_bet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBetViewBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its ID.
    final ConstraintLayout sportContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Order decides which ID is reported. Example: if arrowIcon and barrierColapse are found but
      // counterCaption is absent, the block exits with id equal to R.id.counterCaption, and the
      // remaining five views are never searched.
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.barrierColapse;
      Barrier barrierColapse = ViewBindings.findChildViewById(rootView, id);
      if (barrierColapse == null) {
        break missingId;
      }

      id = R.id.counterCaption;
      TextView counterCaption = ViewBindings.findChildViewById(rootView, id);
      if (counterCaption == null) {
        break missingId;
      }

      id = R.id.counterValue;
      TextView counterValue = ViewBindings.findChildViewById(rootView, id);
      if (counterValue == null) {
        break missingId;
      }

      id = R.id.enhancedCounterValue;
      TextView enhancedCounterValue = ViewBindings.findChildViewById(rootView, id);
      if (enhancedCounterValue == null) {
        break missingId;
      }

      // The last three IDs use snake case while their fields use camel case, so the lookup depends
      // on the layout keeping these exact names.
      id = R.id.odd_label;
      TextView oddLabel = ViewBindings.findChildViewById(rootView, id);
      if (oddLabel == null) {
        break missingId;
      }

      id = R.id.odd_lock;
      ImageView oddLock = ViewBindings.findChildViewById(rootView, id);
      if (oddLock == null) {
        break missingId;
      }

      id = R.id.odd_price;
      TextView oddPrice = ViewBindings.findChildViewById(rootView, id);
      if (oddPrice == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. sportContainer is passed last, separately
      // from the rootView argument, although both are the same view.
      return new HolderBetViewBinding((ConstraintLayout) rootView, arrowIcon, barrierColapse,
          counterCaption, counterValue, enhancedCounterValue, oddLabel, oddLock, oddPrice,
          sportContainer);
    }
    // getResourceName yields the full package:type/entry form of the failing ID, which is then
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
