/*
 * Binds the casino screen layout, whose root is a drawer, to typed references: the bottom
 * navigation bar and its container, the back-to-home frame, the side navigation view, two fragment
 * containers and an included toolbar. Both inflate methods end in bind, and bind can also take an
 * existing view tree directly. bind resolves every reference once, so the fields never change
 * afterwards. If any required view is absent, no object is built and a NullPointerException naming
 * the first missing id is thrown.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public final class ActivityCasinoNativeBinding implements ViewBinding {
  /**
   * Same object as drawerLayout, since both come from the view passed to bind cast to
   * DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout bottomNavigationCasinoContainer;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout casinoBackToHome;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView mainAccountNaview;

  @NonNull
  public final FragmentContainerView navHostContainer;

  /**
   * Holds a nested binding built from the included toolbar view, not the view itself, so the
   * toolbar's children are reached through it.
   */
  @NonNull
  public final ViewCommonToolbarBinding toolbarHomeScreen;

  @NonNull
  public final FragmentContainerView userMenufragment;

  private ActivityCasinoNativeBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout bottomNavigationCasinoContainer,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull FrameLayout casinoBackToHome,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView mainAccountNaview,
      @NonNull FragmentContainerView navHostContainer,
      @NonNull ViewCommonToolbarBinding toolbarHomeScreen,
      @NonNull FragmentContainerView userMenufragment) {
    this.rootView = rootView;
    this.bottomNavigationCasinoContainer = bottomNavigationCasinoContainer;
    this.bottomNavigationView = bottomNavigationView;
    this.casinoBackToHome = casinoBackToHome;
    this.drawerLayout = drawerLayout;
    this.mainAccountNaview = mainAccountNaview;
    this.navHostContainer = navHostContainer;
    this.toolbarHomeScreen = toolbarHomeScreen;
    this.userMenufragment = userMenufragment;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCasinoNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCasinoNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater is never asked to attach. A parent only supplies layout parameters, and the
    // addView below does any attaching, so bind always gets the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_casino_native, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCasinoNativeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found. For example, if casinoBackToHome is absent, the message names that id and the later
    // lookups never run.
    missingId: {
      id = R.id.bottomNavigationCasinoContainer;
      LinearLayout bottomNavigationCasinoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationCasinoContainer == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.casinoBackToHome;
      FrameLayout casinoBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (casinoBackToHome == null) {
        break missingId;
      }

      // Not looked up, because the drawer is the root itself. A root of another type fails here
      // with a ClassCastException once the first three lookups have passed.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.mainAccountNaview;
      NavigationView mainAccountNaview = ViewBindings.findChildViewById(rootView, id);
      if (mainAccountNaview == null) {
        break missingId;
      }

      id = R.id.nav_host_container;
      FragmentContainerView navHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostContainer == null) {
        break missingId;
      }

      id = R.id.toolbarHomeScreen;
      View toolbarHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHomeScreen == null) {
        break missingId;
      }
      // The toolbar's own bind resolves its child views, and it runs before userMenufragment is
      // checked.
      ViewCommonToolbarBinding binding_toolbarHomeScreen = ViewCommonToolbarBinding.bind(toolbarHomeScreen);

      id = R.id.userMenufragment;
      FragmentContainerView userMenufragment = ViewBindings.findChildViewById(rootView, id);
      if (userMenufragment == null) {
        break missingId;
      }

      return new ActivityCasinoNativeBinding((DrawerLayout) rootView,
          bottomNavigationCasinoContainer, bottomNavigationView, casinoBackToHome, drawerLayout,
          mainAccountNaview, navHostContainer, binding_toolbarHomeScreen, userMenufragment);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
