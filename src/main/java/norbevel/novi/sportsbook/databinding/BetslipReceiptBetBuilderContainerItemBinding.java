/*
 * Wraps the views of the betslip_receipt_bet_builder_container_item layout in typed fields. The
 * inflate overloads inflate the layout and pass the root to bind. bind finds three children by id
 * and throws naming the first one absent. The root card also fills itemViewContainer, so that
 * field and getRoot refer to the same view.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class BetslipReceiptBetBuilderContainerItemBinding implements ViewBinding {
  /**
   * bind casts its argument to MaterialCardView, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final MaterialCardView itemViewContainer;

  @NonNull
  public final NoviRecyclerView recyclerViewBetSlipBetBuilder;

  @NonNull
  public final ImageView sportIcon;

  /**
   * Private; bind calls it only after every lookup has succeeded.
   */
  private BetslipReceiptBetBuilderContainerItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView gameName, @NonNull MaterialCardView itemViewContainer,
      @NonNull NoviRecyclerView recyclerViewBetSlipBetBuilder, @NonNull ImageView sportIcon) {
    this.rootView = rootView;
    this.gameName = gameName;
    this.itemViewContainer = itemViewContainer;
    this.recyclerViewBetSlipBetBuilder = recyclerViewBetSlipBetBuilder;
    this.sportIcon = sportIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipReceiptBetBuilderContainerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params. attachToParent set to true with a null parent throws
   * a NullPointerException at addView.
   */
  @NonNull
  public static BetslipReceiptBetBuilderContainerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.betslip_receipt_bet_builder_container_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipReceiptBetBuilderContainerItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Each failed lookup breaks here with id naming the missing view.
    missingId: {
      id = R.id.gameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches only below the root.
      MaterialCardView itemViewContainer = (MaterialCardView) rootView;

      id = R.id.recyclerViewBetSlipBetBuilder;
      NoviRecyclerView recyclerViewBetSlipBetBuilder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBetSlipBetBuilder == null) {
        break missingId;
      }

      id = R.id.sportIcon;
      ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      return new BetslipReceiptBetBuilderContainerItemBinding((MaterialCardView) rootView, gameName,
          itemViewContainer, recyclerViewBetSlipBetBuilder, sportIcon);
    }
    // Turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
