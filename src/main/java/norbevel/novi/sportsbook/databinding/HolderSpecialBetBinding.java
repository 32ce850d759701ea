/*
 * Binds the holder_special_bet layout: a LinearLayout root, two nested LinearLayouts, and an
 * included odds layout exposed as its own NoviOddsLayoutBinding rather than as a plain view.
 * inflate inflates the layout and calls bind. bind resolves the three IDs in order, fails on the
 * first one absent, and then wraps the odds view in its nested binding.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderSpecialBetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout betSectionContainer;

  @NonNull
  public final LinearLayout betSectionLayout;

  /**
   * Wraps the view found under R.id.oddsLayout; callers reach that view's children through this
   * nested binding.
   */
  @NonNull
  public final NoviOddsLayoutBinding oddsLayout;

  private HolderSpecialBetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout betSectionContainer, @NonNull LinearLayout betSectionLayout,
      @NonNull NoviOddsLayoutBinding oddsLayout) {
    this.rootView = rootView;
    this.betSectionContainer = betSectionContainer;
    this.betSectionLayout = betSectionLayout;
    this.oddsLayout = oddsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSpecialBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSpecialBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false builds the root's layout params from parent; attachToParent
    // true then relies on parent being non-null for addView.
    View root = inflater.inflate(R.layout.holder_special_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSpecialBetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bet_section_container, betSectionLayout, oddsLayout. id always
    // holds the last one tried, which is the one named if the block is left early.
    missingId: {
      id = R.id.bet_section_container;
      LinearLayout betSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (betSectionContainer == null) {
        break missingId;
      }

      id = R.id.betSectionLayout;
      LinearLayout betSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (betSectionLayout == null) {
        break missingId;
      }

      id = R.id.oddsLayout;
      // Looked up as a plain View because it is handed to NoviOddsLayoutBinding.bind, which builds
      // the nested binding from it.
      View oddsLayout = ViewBindings.findChildViewById(rootView, id);
      if (oddsLayout == null) {
        break missingId;
      }
      // Runs only after all three lookups succeed. Anything this call throws propagates out of
      // this method unchanged, bypassing the missing-ID message below.
      NoviOddsLayoutBinding binding_oddsLayout = NoviOddsLayoutBinding.bind(oddsLayout);

      return new HolderSpecialBetBinding((LinearLayout) rootView, betSectionContainer,
          betSectionLayout, binding_oddsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
