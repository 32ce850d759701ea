/*
 * Holds typed references to the views of the pre_live_coupon_events_fragment layout, rooted at a
 * ConstraintLayout. Below the root sit an AppBarLayout with a CollapsingToolbarLayout, a
 * TabLayout, a ViewPager2, a NoviRecyclerView, a MaterialCardView, two ImageViews, a nested
 * ConstraintLayout and two plain Views. inflate builds the tree and calls bind. bind looks up ten
 * children by id and takes rootLayout from the root itself, so rootLayout and rootView refer to
 * the same object.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class PreLiveCouponEventsFragmentBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed by getRoot. The public rootLayout field holds the
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView dotsImage;

  @NonNull
  public final ImageView expandCollapseIcon;

  @NonNull
  public final ConstraintLayout expandCollapseIconContainer;

  @NonNull
  public final MaterialCardView icons;

  @NonNull
  public final AppBarLayout idAppbar;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final NoviRecyclerView recycler;

  /**
   * Filled by casting the root rather than by an id lookup, so no missing-id error can come from
   * this field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as plain View, so any view class placed under this id satisfies the lookup.
   */
  @NonNull
  public final View seperatorLine;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * bind passes the same root object for both rootView and rootLayout.
   */
  private PreLiveCouponEventsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView dotsImage,
      @NonNull ImageView expandCollapseIcon,
      @NonNull ConstraintLayout expandCollapseIconContainer, @NonNull MaterialCardView icons,
      @NonNull AppBarLayout idAppbar, @NonNull ViewPager2 pager,
      @NonNull NoviRecyclerView recycler, @NonNull ConstraintLayout rootLayout,
      @NonNull View seperatorLine, @NonNull View shadowView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.dotsImage = dotsImage;
    this.expandCollapseIcon = expandCollapseIcon;
    this.expandCollapseIconContainer = expandCollapseIconContainer;
    this.icons = icons;
    this.idAppbar = idAppbar;
    this.pager = pager;
    this.recycler = recycler;
    this.rootLayout = rootLayout;
    this.seperatorLine = seperatorLine;
    this.shadowView = shadowView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreLiveCouponEventsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreLiveCouponEventsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root. parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.pre_live_coupon_events_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreLiveCouponEventsFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so that after a break the message names the one that
    // failed.
    int id;
    missingId: {
      id = R.id.collapsingToolbar;
      // The first null in the order below ends the block. For example, if pager and tabLayout are
      // both missing, only pager is reported, and later views are never looked up.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.dotsImage;
      ImageView dotsImage = ViewBindings.findChildViewById(rootView, id);
      if (dotsImage == null) {
        break missingId;
      }

      id = R.id.expandCollapseIcon;
      ImageView expandCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseIcon == null) {
        break missingId;
      }

      id = R.id.expandCollapseIconContainer;
      ConstraintLayout expandCollapseIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseIconContainer == null) {
        break missingId;
      }

      id = R.id.icons;
      MaterialCardView icons = ViewBindings.findChildViewById(rootView, id);
      if (icons == null) {
        break missingId;
      }

      // The R constant keeps the layout's underscore spelling, id_appbar, while the field uses
      // idAppbar.
      id = R.id.id_appbar;
      AppBarLayout idAppbar = ViewBindings.findChildViewById(rootView, id);
      if (idAppbar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.recycler;
      NoviRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, before seperatorLine, shadowView and tabLayout are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.seperatorLine;
      View seperatorLine = ViewBindings.findChildViewById(rootView, id);
      if (seperatorLine == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Casts the root again for the rootView argument. Together with rootLayout, two references
      // to one view are stored.
      return new PreLiveCouponEventsFragmentBinding((ConstraintLayout) rootView,
          collapsingToolbar, dotsImage, expandCollapseIcon, expandCollapseIconContainer, icons,
          idAppbar, pager, recycler, rootLayout, seperatorLine, shadowView, tabLayout);
    }
    // Resolves the failed id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
