/*
 * Binds the league main screen's views, two of which are included sub-layouts wrapped in their own
 * binding objects. inflate loads the layout and hands the root to bind. bind resolves five ids in
 * order. For the toolbar and loading entries it first finds the include's root view and then
 * passes that view to the include's own bind method. The first missing id ends the lookup with an
 * exception that names it.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ActivityNovileagueMainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View, so the toolbar's children are reached through this
   * object's fields, and the include's root through its getRoot.
   */
  @NonNull
  public final ViewCommonToolbarBinding commonToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Same nesting as commonToolbar, for the loading include.
   */
  @NonNull
  public final HolderLoadingBinding loadingLayout;

  @NonNull
  public final FrameLayout noviLeagueFrameContainer;

  @NonNull
  public final FrameLayout noviLeagueFrameContainer2;

  private ActivityNovileagueMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCommonToolbarBinding commonToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull HolderLoadingBinding loadingLayout,
      @NonNull FrameLayout noviLeagueFrameContainer,
      @NonNull FrameLayout noviLeagueFrameContainer2) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.loadingLayout = loadingLayout;
    this.noviLeagueFrameContainer = noviLeagueFrameContainer;
    this.noviLeagueFrameContainer2 = noviLeagueFrameContainer2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNovileagueMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNovileagueMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root rather than the parent; attaching happens
    // separately so bind still gets that root.
    View root = inflater.inflate(R.layout.activity_novileague_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNovileagueMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commonToolbar;
      // Only the include's root is checked here; what lies inside it is left to
      // ViewCommonToolbarBinding.bind.
      View commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups run, so its work is already done even
      // if a later id is missing and this method throws.
      ViewCommonToolbarBinding binding_commonToolbar = ViewCommonToolbarBinding.bind(commonToolbar);

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Built as soon as loadingLayout is found, before the two frame containers are checked.
      HolderLoadingBinding binding_loadingLayout = HolderLoadingBinding.bind(loadingLayout);

      id = R.id.noviLeagueFrameContainer;
      FrameLayout noviLeagueFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (noviLeagueFrameContainer == null) {
        break missingId;
      }

      id = R.id.noviLeagueFrameContainer2;
      FrameLayout noviLeagueFrameContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (noviLeagueFrameContainer2 == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The cast assumes a
      // ConstraintLayout root element.
      return new ActivityNovileagueMainLayoutBinding((ConstraintLayout) rootView,
          binding_commonToolbar, coordinatorLayout, binding_loadingLayout, noviLeagueFrameContainer,
          noviLeagueFrameContainer2);
    }
    // id still holds the last id assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
