/*
 * Holds typed references to a navigation layout's parts inside a ConstraintLayout root: a
 * LinearLayout, a BottomNavigationView, two FrameLayouts, two FragmentContainerViews, a nested
 * toolbar binding and the root itself. The inflate overloads inflate the layout and pass its root
 * to bind, which can also be called directly on an existing view. bind does the lookups in order
 * and takes the root field straight from rootView without searching. It returns an instance only
 * if every lookup succeeds, and otherwise throws with the first missing id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class AppBarHomeScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomNavigationCasinoContainer;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout casinoButton;

  /**
   * Stores the binding built from the toolbar view, not the view itself.
   */
  @NonNull
  public final ViewCommonToolbarBinding commonToolbar;

  /**
   * Refers to the same object as rootView, since bind assigns it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout homeRootView;

  @NonNull
  public final FragmentContainerView navHostContainer;

  @NonNull
  public final FragmentContainerView rootFrame;

  @NonNull
  public final FrameLayout rootHintFrame;

  private AppBarHomeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomNavigationCasinoContainer,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull FrameLayout casinoButton,
      @NonNull ViewCommonToolbarBinding commonToolbar, @NonNull ConstraintLayout homeRootView,
      @NonNull FragmentContainerView navHostContainer, @NonNull FragmentContainerView rootFrame,
      @NonNull FrameLayout rootHintFrame) {
    this.rootView = rootView;
    this.bottomNavigationCasinoContainer = bottomNavigationCasinoContainer;
    this.bottomNavigationView = bottomNavigationView;
    this.casinoButton = casinoButton;
    this.commonToolbar = commonToolbar;
    this.homeRootView = homeRootView;
    this.navHostContainer = navHostContainer;
    this.rootFrame = rootFrame;
    this.rootHintFrame = rootHintFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root, while the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.app_bar_home_screen, parent, false);
    // With attachToParent true, parent must be non-null since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarHomeScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id holding the missing view's id. Example: if
    // casinoButton is absent, the first two lookups succeed, id becomes R.id.casinoButton, and the
    // toolbar and later lookups never run.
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

      id = R.id.casinoButton;
      FrameLayout casinoButton = ViewBindings.findChildViewById(rootView, id);
      if (casinoButton == null) {
        break missingId;
      }

      id = R.id.commonToolbar;
      // Found as a plain View and wrapped by ViewCommonToolbarBinding.bind; that nested binding is
      // what the constructor receives.
      View commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }
      ViewCommonToolbarBinding binding_commonToolbar = ViewCommonToolbarBinding.bind(commonToolbar);

      // The root is cast here, partway through the lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException before the remaining views are checked.
      ConstraintLayout homeRootView = (ConstraintLayout) rootView;

      // The id is nav_host_container while the field is navHostContainer; the layout must declare
      // the id as written here.
      id = R.id.nav_host_container;
      FragmentContainerView navHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostContainer == null) {
        break missingId;
      }

      id = R.id.rootFrame;
      FragmentContainerView rootFrame = ViewBindings.findChildViewById(rootView, id);
      if (rootFrame == null) {
        break missingId;
      }

      id = R.id.rootHintFrame;
      FrameLayout rootHintFrame = ViewBindings.findChildViewById(rootView, id);
      if (rootHintFrame == null) {
        break missingId;
      }

      return new AppBarHomeScreenBinding((ConstraintLayout) rootView,
          bottomNavigationCasinoContainer, bottomNavigationView, casinoButton, binding_commonToolbar,
          homeRootView, navHostContainer, rootFrame, rootHintFrame);
    }
    // getResourceName turns the int id into its package:id/entry name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
