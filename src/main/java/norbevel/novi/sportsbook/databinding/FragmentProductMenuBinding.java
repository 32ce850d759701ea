/*
 * Holds typed references to the children of the fragment_product_menu layout, so callers can use
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds five children by id and builds the instance only when all of them are
 * present; otherwise it throws, naming the first id it could not find. All fields are final, so an
 * instance stays tied to one view tree.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class FragmentProductMenuBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout, so a root of any other type fails
   * with ClassCastException.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView betradioLogo;

  @NonNull public final LinearLayout betradioLogoContainer;

  @NonNull public final ImageView velbetecLogoNonLoggedIn;

  @NonNull public final NoviRecyclerView recyclerView;

  @NonNull public final ConstraintLayout topLevelLayout;

  private FragmentProductMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView betradioLogo,@NonNull LinearLayout betradioLogoContainer,
      @NonNull ImageView velbetecLogoNonLoggedIn,
      @NonNull NoviRecyclerView recyclerView, @NonNull ConstraintLayout topLevelLayout) {
    this.rootView = rootView;
    this.betradioLogo = betradioLogo;
    this.betradioLogoContainer = betradioLogoContainer;
    this.velbetecLogoNonLoggedIn = velbetecLogoNonLoggedIn;
    this.recyclerView = recyclerView;
    this.topLevelLayout = topLevelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root without layout params from a container, so use
    // the three-argument form when the root will be added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only supplies layout params, and attaching
    // is done explicitly below. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_product_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductMenuBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block with its id to report it.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. For
    // example, if only velbetec_logo_non_loggedIn is absent, the first two lookups pass and the
    // message ends in id/velbetec_logo_non_loggedIn.
    missingId: {
      id = R.id.betradio_logo;
      // findChildViewById searches the root's descendants, not the root view itself.
      ImageView betradioLogo = ViewBindings.findChildViewById(rootView, id);
      if (betradioLogo == null) {
        break missingId;
      }
      id = R.id.betradio_logo_container;
      LinearLayout betradioLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (betradioLogoContainer == null) {
        break missingId;
      }

      id = R.id.velbetec_logo_non_loggedIn;
      ImageView velbetecLogoNonLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (velbetecLogoNonLoggedIn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topLevelLayout;
      ConstraintLayout topLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLevelLayout == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeed, so a successful bind never
      // reaches the error path below.
      return new FragmentProductMenuBinding((ConstraintLayout) rootView, betradioLogo,betradioLogoContainer,
          velbetecLogoNonLoggedIn, recyclerView, topLevelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
