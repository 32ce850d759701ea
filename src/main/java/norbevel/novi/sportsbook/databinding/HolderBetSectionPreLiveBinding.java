/*
 * Binds the pre-live bet section layout, a LinearLayout root with two nested LinearLayouts and an
 * odds layout. The odds layout is exposed as its own NoviOddsLayoutBinding rather than as a plain
 * view. bind checks the three children in order and throws, naming the first missing ID. Only
 * after all three are found does it wrap the odds view and build the binding.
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

public final class HolderBetSectionPreLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout betSectionContainer;

  @NonNull
  public final LinearLayout betSectionLayout;

  /**
   * This is a nested binding, not a view. Its views are reached through its own fields, built from
   * the child found under R.id.oddsLayout.
   */
  @NonNull
  public final NoviOddsLayoutBinding oddsLayout;

  private HolderBetSectionPreLiveBinding(@NonNull LinearLayout rootView,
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
  public static HolderBetSectionPreLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBetSectionPreLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attaching is a separate addView step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.holder_bet_section_pre_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBetSectionPreLiveBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its ID.
    int id;
    missingId: {
      // The resource ID here is written in snake case while the field uses camel case, so renaming
      // either one must keep the lookup matching the layout's ID.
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
      // Found as a plain View, because its type comes from the included layout, then handed to the
      // nested binding below.
      View oddsLayout = ViewBindings.findChildViewById(rootView, id);
      if (oddsLayout == null) {
        break missingId;
      }
      // This runs only after the odds view is known to be non-null, so the nested bind gets a real
      // view. Any failure inside it comes from that call, not from this labelled block.
      NoviOddsLayoutBinding binding_oddsLayout = NoviOddsLayoutBinding.bind(oddsLayout);

      // The root is cast unchecked to LinearLayout, so a different root type throws
      // ClassCastException.
      return new HolderBetSectionPreLiveBinding((LinearLayout) rootView, betSectionContainer,
          betSectionLayout, binding_oddsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
