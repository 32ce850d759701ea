/*
 * Holds typed references to the views of the open_bet_chip_view layout. The root is a
 * HorizontalScrollView holding four CardView buttons, each paired with a TextView label. Callers
 * either inflate the layout with inflate, which then calls bind, or pass an existing view tree
 * straight to bind. bind finds every child before it builds the object, so a returned instance
 * always has all eight references set.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class OpenBetChipViewBinding implements ViewBinding {
  /**
   * Root of the layout. It is kept private and exposed through getRoot with its concrete
   * HorizontalScrollView type.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final CardView firstSelectionBtn;

  @NonNull
  public final TextView firstSelectionLabel;

  @NonNull
  public final CardView fourthSelectionBtn;

  @NonNull
  public final TextView fourthSelectionLabel;

  @NonNull
  public final CardView secondSelectionBtn;

  @NonNull
  public final TextView secondSelectionLabel;

  @NonNull
  public final CardView thirdSelectionBtn;

  @NonNull
  public final TextView thirdSelectionLabel;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives as
   * null.
   */
  private OpenBetChipViewBinding(@NonNull HorizontalScrollView rootView,
      @NonNull CardView firstSelectionBtn, @NonNull TextView firstSelectionLabel,
      @NonNull CardView fourthSelectionBtn, @NonNull TextView fourthSelectionLabel,
      @NonNull CardView secondSelectionBtn, @NonNull TextView secondSelectionLabel,
      @NonNull CardView thirdSelectionBtn, @NonNull TextView thirdSelectionLabel) {
    this.rootView = rootView;
    this.firstSelectionBtn = firstSelectionBtn;
    this.firstSelectionLabel = firstSelectionLabel;
    this.fourthSelectionBtn = fourthSelectionBtn;
    this.fourthSelectionLabel = fourthSelectionLabel;
    this.secondSelectionBtn = secondSelectionBtn;
    this.secondSelectionLabel = secondSelectionLabel;
    this.thirdSelectionBtn = thirdSelectionBtn;
    this.thirdSelectionLabel = thirdSelectionLabel;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenBetChipViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenBetChipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root itself rather than
    // parent. parent still supplies the layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.open_bet_chip_view, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException after
      // the layout has been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenBetChipViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.firstSelectionBtn;
      // Lookups run in the order first, fourth, second, third. If both the second and fourth views
      // are absent, the break happens at fourthSelectionBtn, and only that id is reported.
      CardView firstSelectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstSelectionBtn == null) {
        break missingId;
      }

      id = R.id.firstSelectionLabel;
      TextView firstSelectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstSelectionLabel == null) {
        break missingId;
      }

      id = R.id.fourthSelectionBtn;
      CardView fourthSelectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (fourthSelectionBtn == null) {
        break missingId;
      }

      id = R.id.fourthSelectionLabel;
      TextView fourthSelectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthSelectionLabel == null) {
        break missingId;
      }

      id = R.id.secondSelectionBtn;
      CardView secondSelectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondSelectionBtn == null) {
        break missingId;
      }

      id = R.id.secondSelectionLabel;
      TextView secondSelectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondSelectionLabel == null) {
        break missingId;
      }

      id = R.id.thirdSelectionBtn;
      CardView thirdSelectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (thirdSelectionBtn == null) {
        break missingId;
      }

      id = R.id.thirdSelectionLabel;
      TextView thirdSelectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdSelectionLabel == null) {
        break missingId;
      }

      // The cast runs only after all eight children are found. A root of any other type throws
      // ClassCastException here.
      return new OpenBetChipViewBinding((HorizontalScrollView) rootView, firstSelectionBtn,
          firstSelectionLabel, fourthSelectionBtn, fourthSelectionLabel, secondSelectionBtn,
          secondSelectionLabel, thirdSelectionBtn, thirdSelectionLabel);
    }
    // Turns the failed id into its full resource name so the exception message names the view that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
