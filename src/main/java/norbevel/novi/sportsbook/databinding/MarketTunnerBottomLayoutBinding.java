/*
 * Holds typed references to the views of the market_tunner_bottom_layout layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated root to bind, and both paths end in bind. bind looks up all twelve
 * child views by id and passes them to the private constructor. A binding is therefore only built
 * with every field set, and a lookup that comes back empty ends in an exception naming the missing
 * id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class MarketTunnerBottomLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type from
   * View to ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bottomSheetList;

  @NonNull
  public final ConstraintLayout buttonsTuner;

  @NonNull
  public final CardView chooseMarketsCardView;

  @NonNull
  public final ConstraintLayout chooseMarketsLayout;

  @NonNull
  public final TextView chooseMarketsRadioText;

  @NonNull
  public final Button closeFragmentButton;

  @NonNull
  public final Button initialOptions;

  @NonNull
  public final SwitchCompat switchChooseMarkets;

  @NonNull
  public final TextView titleTunerMarketsSelection;

  @NonNull
  public final View view22;

  @NonNull
  public final ImageView warningImage;

  @NonNull
  public final ConstraintLayout warningLayout;

  /**
   * Private, so bind is the only way to get an instance; it stores the views as given and checks
   * nothing, relying on bind having already rejected nulls.
   */
  private MarketTunnerBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bottomSheetList, @NonNull ConstraintLayout buttonsTuner,
      @NonNull CardView chooseMarketsCardView, @NonNull ConstraintLayout chooseMarketsLayout,
      @NonNull TextView chooseMarketsRadioText, @NonNull Button closeFragmentButton,
      @NonNull Button initialOptions, @NonNull SwitchCompat switchChooseMarkets,
      @NonNull TextView titleTunerMarketsSelection, @NonNull View view22,
      @NonNull ImageView warningImage, @NonNull ConstraintLayout warningLayout) {
    this.rootView = rootView;
    this.bottomSheetList = bottomSheetList;
    this.buttonsTuner = buttonsTuner;
    this.chooseMarketsCardView = chooseMarketsCardView;
    this.chooseMarketsLayout = chooseMarketsLayout;
    this.chooseMarketsRadioText = chooseMarketsRadioText;
    this.closeFragmentButton = closeFragmentButton;
    this.initialOptions = initialOptions;
    this.switchChooseMarkets = switchChooseMarkets;
    this.titleTunerMarketsSelection = titleTunerMarketsSelection;
    this.view22 = view22;
    this.warningImage = warningImage;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, the same as calling the other overload with null
   * and false.
   */
  @NonNull
  public static MarketTunnerBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build fitting layout params for the root.
   * attachToRoot stays false because the inflater would otherwise return the parent rather than
   * the inflated root, which bind needs. Attaching is then done by hand with addView, so parent
   * must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static MarketTunnerBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_tunner_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in field order, and the first absent one decides the message. For example,
   * if both buttonsTuner and warningImage are missing, id still holds R.id.buttonsTuner at the
   * break, so the exception names that one.
   */
  @NonNull
  public static MarketTunnerBottomLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottomSheetList;
      RecyclerView bottomSheetList = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetList == null) {
        break missingId;
      }

      id = R.id.buttonsTuner;
      ConstraintLayout buttonsTuner = ViewBindings.findChildViewById(rootView, id);
      if (buttonsTuner == null) {
        break missingId;
      }

      id = R.id.chooseMarketsCardView;
      CardView chooseMarketsCardView = ViewBindings.findChildViewById(rootView, id);
      if (chooseMarketsCardView == null) {
        break missingId;
      }

      id = R.id.chooseMarketsLayout;
      ConstraintLayout chooseMarketsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseMarketsLayout == null) {
        break missingId;
      }

      id = R.id.chooseMarketsRadioText;
      TextView chooseMarketsRadioText = ViewBindings.findChildViewById(rootView, id);
      if (chooseMarketsRadioText == null) {
        break missingId;
      }

      id = R.id.closeFragmentButton;
      Button closeFragmentButton = ViewBindings.findChildViewById(rootView, id);
      if (closeFragmentButton == null) {
        break missingId;
      }

      id = R.id.initialOptions;
      Button initialOptions = ViewBindings.findChildViewById(rootView, id);
      if (initialOptions == null) {
        break missingId;
      }

      id = R.id.switchChooseMarkets;
      SwitchCompat switchChooseMarkets = ViewBindings.findChildViewById(rootView, id);
      if (switchChooseMarkets == null) {
        break missingId;
      }

      id = R.id.titleTunerMarketsSelection;
      TextView titleTunerMarketsSelection = ViewBindings.findChildViewById(rootView, id);
      if (titleTunerMarketsSelection == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.warningImage;
      ImageView warningImage = ViewBindings.findChildViewById(rootView, id);
      if (warningImage == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      ConstraintLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast throws ClassCastException if
      // the root of the bound layout is not a ConstraintLayout.
      return new MarketTunnerBottomLayoutBinding((ConstraintLayout) rootView, bottomSheetList,
          buttonsTuner, chooseMarketsCardView, chooseMarketsLayout, chooseMarketsRadioText,
          closeFragmentButton, initialOptions, switchChooseMarkets, titleTunerMarketsSelection,
          view22, warningImage, warningLayout);
    }
    // Reached only through a break, when id holds the id whose lookup returned null;
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
