/*
 * Wraps the activity_banned_user layout: a support button, an included toolbar layout, a
 * guideline, an image, an app bar and two text views. inflate produces the tree and calls bind.
 * bind resolves each child in order, and for the included toolbar it wraps the found view in its
 * own ViewCommonToolbarBinding. That nested binding is stored in place of the raw view, so callers
 * reach the toolbar's contents through commonToolbar.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityBannedUserBinding implements ViewBinding {
  /**
   * Holds the same view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSupport;

  /**
   * Holds a nested binding object rather than a View, built from the view that bind finds under
   * R.id.commonToolbar.
   */
  @NonNull
  public final ViewCommonToolbarBinding commonToolbar;

  /**
   * The guideline is still looked up like any other child, so the layout must contain it under
   * this id or binding fails.
   */
  @NonNull
  public final Guideline maintenanceGuideline;

  @NonNull
  public final ImageView maintenanceImg;

  @NonNull
  public final AppBarLayout maintenanceToolbar;

  @NonNull
  public final TextView maintenanceTxtSubtitle;

  @NonNull
  public final TextView maintenanceTxtTitle;

  private ActivityBannedUserBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSupport,
      @NonNull ViewCommonToolbarBinding commonToolbar, @NonNull Guideline maintenanceGuideline,
      @NonNull ImageView maintenanceImg, @NonNull AppBarLayout maintenanceToolbar,
      @NonNull TextView maintenanceTxtSubtitle, @NonNull TextView maintenanceTxtTitle) {
    this.rootView = rootView;
    this.btnSupport = btnSupport;
    this.commonToolbar = commonToolbar;
    this.maintenanceGuideline = maintenanceGuideline;
    this.maintenanceImg = maintenanceImg;
    this.maintenanceToolbar = maintenanceToolbar;
    this.maintenanceTxtSubtitle = maintenanceTxtSubtitle;
    this.maintenanceTxtTitle = maintenanceTxtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout root. Attaching, if
    // requested, happens on the next line.
    View root = inflater.inflate(R.layout.activity_banned_user, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannedUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in `id` for the error message.
    int id;
    missingId: {
      id = R.id.btn_support;
      Button btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      // The included toolbar is found as a plain View, because its type is decided inside
      // ViewCommonToolbarBinding.bind, not here.
      id = R.id.commonToolbar;
      View commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining five lookups. Any exception it raises therefore
      // comes ahead of a missing-view error for maintenance_guideline and the ids after it.
      ViewCommonToolbarBinding binding_commonToolbar = ViewCommonToolbarBinding.bind(commonToolbar);

      // From here on, a missing view is reported only if btn_support and commonToolbar were found
      // and the nested bind returned normally.
      id = R.id.maintenance_guideline;
      Guideline maintenanceGuideline = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceGuideline == null) {
        break missingId;
      }

      id = R.id.maintenance_img;
      ImageView maintenanceImg = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceImg == null) {
        break missingId;
      }

      id = R.id.maintenance_toolbar;
      // AppBarLayout comes from the Material library, so the view under this id must be that class
      // or a subclass for the cast to succeed.
      AppBarLayout maintenanceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceToolbar == null) {
        break missingId;
      }

      id = R.id.maintenance_txt_subtitle;
      TextView maintenanceTxtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceTxtSubtitle == null) {
        break missingId;
      }

      id = R.id.maintenance_txt_title;
      TextView maintenanceTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceTxtTitle == null) {
        break missingId;
      }

      // Passes the nested toolbar binding, not the raw view, into the constructor.
      return new ActivityBannedUserBinding((ConstraintLayout) rootView, btnSupport,
          binding_commonToolbar, maintenanceGuideline, maintenanceImg, maintenanceToolbar,
          maintenanceTxtSubtitle, maintenanceTxtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
