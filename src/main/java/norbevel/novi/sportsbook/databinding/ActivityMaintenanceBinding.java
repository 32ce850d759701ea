/*
 * Binds the views of the maintenance screen to typed, final fields, so callers reach them without
 * repeated id lookups. Both inflate methods load the layout and pass its root to bind; a caller
 * that already holds an inflated root can call bind directly. bind looks up eight required
 * children in a fixed order and builds the holder only if every one is found. The first child that
 * is absent stops the lookup, and an exception names its resource id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ActivityMaintenanceBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, which narrows
   * the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoToolBar;

  @NonNull
  public final ImageView maintenanceCloseImg;

  @NonNull
  public final ImageView maintenanceImg;

  /**
   * The three buttons and two texts are plain widget references; this class attaches no listeners
   * and sets no text.
   */
  @NonNull
  public final Button maintenanceLiveChat;

  @NonNull
  public final Button maintenanceSkype;

  @NonNull
  public final Button maintenanceSupport;

  @NonNull
  public final TextView maintenanceTxtSubtitle;

  @NonNull
  public final TextView maintenanceTxtTitle;

  private ActivityMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoToolBar, @NonNull ImageView maintenanceCloseImg,
      @NonNull ImageView maintenanceImg, @NonNull Button maintenanceLiveChat,
      @NonNull Button maintenanceSkype, @NonNull Button maintenanceSupport,
      @NonNull TextView maintenanceTxtSubtitle, @NonNull TextView maintenanceTxtTitle) {
    this.rootView = rootView;
    this.logoToolBar = logoToolBar;
    this.maintenanceCloseImg = maintenanceCloseImg;
    this.maintenanceImg = maintenanceImg;
    this.maintenanceLiveChat = maintenanceLiveChat;
    this.maintenanceSkype = maintenanceSkype;
    this.maintenanceSupport = maintenanceSupport;
    this.maintenanceTxtSubtitle = maintenanceTxtSubtitle;
    this.maintenanceTxtTitle = maintenanceTxtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root element's layout
    // parameters against, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so the inflater returns the layout's own root, not the
    // parent; bind needs that root. Attaching is then done by hand when requested, and the parent
    // is still passed so the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after any break, it still holds the id of the
    // view that was not found.
    int id;
    // Every failed lookup breaks to the single error path below instead of repeating the throw;
    // the return inside the block is reached only when all eight views exist.
    missingId: {
      id = R.id.logoToolBar;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches. That null is the only failure this method checks for.
      ImageView logoToolBar = ViewBindings.findChildViewById(rootView, id);
      if (logoToolBar == null) {
        break missingId;
      }

      id = R.id.maintenance_close_img;
      ImageView maintenanceCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceCloseImg == null) {
        break missingId;
      }

      id = R.id.maintenance_img;
      ImageView maintenanceImg = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceImg == null) {
        break missingId;
      }

      id = R.id.maintenance_live_chat;
      Button maintenanceLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceLiveChat == null) {
        break missingId;
      }

      id = R.id.maintenance_skype;
      Button maintenanceSkype = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceSkype == null) {
        break missingId;
      }

      id = R.id.maintenance_support;
      Button maintenanceSupport = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceSupport == null) {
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

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here rather than the missing-view error.
      return new ActivityMaintenanceBinding((ConstraintLayout) rootView, logoToolBar,
          maintenanceCloseImg, maintenanceImg, maintenanceLiveChat, maintenanceSkype,
          maintenanceSupport, maintenanceTxtSubtitle, maintenanceTxtTitle);
    }
    // Turns the int id into its full resource name. For example, if maintenance_img is missing, id
    // holds R.id.maintenance_img and the message ends with id/maintenance_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
