/*
 * Binds the view_zendesk_toolbar layout: an AppBarLayout root with seven required children, among
 * them a RelativeLayout closeBtn, a MaterialCardView container, two ImageViews, a TextView, a
 * plain View and a Toolbar. The inflate overloads inflate the layout and pass the root to bind.
 * bind resolves the seven children by id in a fixed order and casts the root last, then builds the
 * holder through the private constructor. If a child is missing, it throws a NullPointerException
 * that names the first missing id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

public final class ViewZendeskToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final RelativeLayout closeBtn;

  @NonNull
  public final MaterialCardView fbMessengerContainer;

  @NonNull
  public final ImageView fbMessengerIcon;

  @NonNull
  public final TextView fbMessengerTextView;

  @NonNull
  public final ImageView velbetecLogo;

  /**
   * Declared as a plain View, so any view type with R.id.statusView is accepted.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final Toolbar toolbar;

  private ViewZendeskToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull RelativeLayout closeBtn, @NonNull MaterialCardView fbMessengerContainer,
      @NonNull ImageView fbMessengerIcon, @NonNull TextView fbMessengerTextView,
      @NonNull ImageView velbetecLogo, @NonNull View statusView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.fbMessengerContainer = fbMessengerContainer;
    this.fbMessengerIcon = fbMessengerIcon;
    this.fbMessengerTextView = fbMessengerTextView;
    this.velbetecLogo = velbetecLogo;
    this.statusView = statusView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZendeskToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZendeskToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters at inflation. When attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_zendesk_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZendeskToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups run from closeBtn to toolbar. If both closeBtn and toolbar are missing, the error
      // names R.id.closeBtn.
      id = R.id.closeBtn;
      RelativeLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.fbMessengerContainer;
      MaterialCardView fbMessengerContainer = ViewBindings.findChildViewById(rootView, id);
      if (fbMessengerContainer == null) {
        break missingId;
      }

      id = R.id.fbMessengerIcon;
      ImageView fbMessengerIcon = ViewBindings.findChildViewById(rootView, id);
      if (fbMessengerIcon == null) {
        break missingId;
      }

      id = R.id.fbMessengerTextView;
      TextView fbMessengerTextView = ViewBindings.findChildViewById(rootView, id);
      if (fbMessengerTextView == null) {
        break missingId;
      }

      // The resource id is velbetec_logo, while the field is velbetecLogo; a rename of either
      // needs the other kept in step.
      id = R.id.velbetec_logo;
      ImageView velbetecLogo = ViewBindings.findChildViewById(rootView, id);
      if (velbetecLogo == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar here is the androidx appcompat class. A view with this id of another Toolbar type
      // throws ClassCastException on assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only after all seven children are found is the root cast; a root that is not an
      // AppBarLayout throws ClassCastException here.
      return new ViewZendeskToolbarBinding((AppBarLayout) rootView, closeBtn, fbMessengerContainer,
          fbMessengerIcon, fbMessengerTextView, velbetecLogo, statusView, toolbar);
    }
    // id holds the last id assigned before the break, for example R.id.statusView when only that
    // view is absent, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
