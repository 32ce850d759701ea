/*
 * Binds the betslip_bet_builder_header layout, a ConstraintLayout root holding a check box and a
 * title text, to an object with one field per view. Either inflate overload hands the new view to
 * bind, which looks up both children by id and throws if either is missing.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class BetslipBetBuilderHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox selectionCheckBox;

  @NonNull
  public final TextView titleBet;

  private BetslipBetBuilderHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox selectionCheckBox, @NonNull TextView titleBet) {
    this.rootView = rootView;
    this.selectionCheckBox = selectionCheckBox;
    this.titleBet = titleBet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipBetBuilderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipBetBuilderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.betslip_bet_builder_header, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipBetBuilderHeaderBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.selectionCheckBox;
      CheckBox selectionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckBox == null) {
        break missingId;
      }

      id = R.id.titleBet;
      TextView titleBet = ViewBindings.findChildViewById(rootView, id);
      if (titleBet == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new BetslipBetBuilderHeaderBinding((ConstraintLayout) rootView, selectionCheckBox,
          titleBet);
    }
    // If only titleBet is absent, selectionCheckBox passes, id becomes R.id.titleBet, and the
    // message names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
