/*
 * Binds the user menu screen: a nested toolbar binding, a ViewPager2, a separator view and a
 * TabLayout. inflate inflates the layout and hands the root to bind. bind resolves each child by
 * id in order and throws, naming the first missing id, so a returned instance has no null fields.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import norbevel.novi.sportsbook.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityUserMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built in bind from the view under the menuToolbar id; the toolbar's children
   * are reached through it.
   */
  @NonNull
  public final ViewMenuUserToolbarBinding menuToolbar;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Held as a plain View, so callers that need a subtype must cast it themselves.
   */
  @NonNull
  public final View seperatorLine;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityUserMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewMenuUserToolbarBinding menuToolbar, @NonNull ViewPager2 pager,
      @NonNull View seperatorLine, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.menuToolbar = menuToolbar;
    this.pager = pager;
    this.seperatorLine = seperatorLine;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is then called on it.
   */
  @NonNull
  public static ActivityUserMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserMenuBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be named in the exception.
    int id;
    // A missing menuToolbar stops bind before the pager, separator and tab lookups run, and the
    // error names menuToolbar.
    missingId: {
      id = R.id.menuToolbar;
      View menuToolbar = ViewBindings.findChildViewById(rootView, id);
      if (menuToolbar == null) {
        break missingId;
      }
      // Created only after the toolbar root has been found, so the nested bind never gets null.
      ViewMenuUserToolbarBinding binding_menuToolbar = ViewMenuUserToolbarBinding.bind(menuToolbar);

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.seperatorLine;
      View seperatorLine = ViewBindings.findChildViewById(rootView, id);
      if (seperatorLine == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityUserMenuBinding((ConstraintLayout) rootView, binding_menuToolbar, pager,
          seperatorLine, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
