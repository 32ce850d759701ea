/*
 * Binds the betslip_bet_builder_title_holder_static layout, a card with a game name text and a
 * sport icon, to an object holding both views and the card. Either inflate overload passes the new
 * root to bind, which looks up the two children by id and throws if one is missing; rootCardView
 * is the root card itself.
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

import com.google.android.material.card.MaterialCardView;

public final class BetslipBetBuilderTitleHolderStaticBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView gameName;

  /**
   * Same object as rootView, exposed under the layout's id for the root.
   */
  @NonNull
  public final MaterialCardView rootCardView;

  @NonNull
  public final ImageView sportIcon;

  private BetslipBetBuilderTitleHolderStaticBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView gameName, @NonNull MaterialCardView rootCardView,
      @NonNull ImageView sportIcon) {
    this.rootView = rootView;
    this.gameName = gameName;
    this.rootCardView = rootCardView;
    this.sportIcon = sportIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipBetBuilderTitleHolderStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipBetBuilderTitleHolderStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; a parent only supplies layout params,
    // and a true attachToParent with a null parent throws NullPointerException below.
    View root = inflater.inflate(R.layout.betslip_bet_builder_title_holder_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipBetBuilderTitleHolderStaticBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.gameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no id check applies; a root of another type
      // throws ClassCastException.
      MaterialCardView rootCardView = (MaterialCardView) rootView;

      id = R.id.sportIcon;
      ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      return new BetslipBetBuilderTitleHolderStaticBinding((MaterialCardView) rootView, gameName,
          rootCardView, sportIcon);
    }
    // If gameName is found but sportIcon is not, id is R.id.sportIcon and the message ends with
    // that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
