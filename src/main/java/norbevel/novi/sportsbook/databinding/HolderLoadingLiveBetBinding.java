/*
 * Binds the holder_loading_live_bet layout: a LinearLayout root, exposed both as the root and as
 * betSectionContainer, plus one CardView child found by id. bind casts the root first, then looks
 * up card_bet_one. It either builds the binding or throws, naming that id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderLoadingLiveBetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout betSectionContainer;

  @NonNull
  public final CardView cardBetOne;

  private HolderLoadingLiveBetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout betSectionContainer, @NonNull CardView cardBetOne) {
    this.rootView = rootView;
    this.betSectionContainer = betSectionContainer;
    this.cardBetOne = cardBetOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLoadingLiveBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLoadingLiveBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the LinearLayout root itself; attaching is left to the check below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_loading_live_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLoadingLiveBetBinding bind(@NonNull View rootView) {
    // The root itself serves as the bet section container.
    LinearLayout betSectionContainer = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before a missing card is reported.
    int id;
    // With a single lookup the labeled block has one exit, so on failure id is always
    // R.id.card_bet_one.
    missingId: {
      CardView cardBetOne;
      id = R.id.card_bet_one;
      cardBetOne = ViewBindings.findChildViewById(rootView, id);
      if (cardBetOne == null) {
        break missingId;
      }

      return new HolderLoadingLiveBetBinding((LinearLayout) rootView, betSectionContainer,
          cardBetOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
