/*
 * Wraps the register_banner_view layout, whose ConstraintLayout root must hold a child with id
 * backgroundImageView. The inflate overloads build the view tree and hand its root to bind. bind
 * finds that one child and either returns a binding that exposes it or throws a
 * NullPointerException naming the absent id.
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

import norbevel.novi.sportsbook.R;

public final class RegisterBannerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  private RegisterBannerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so that bind receives the layout's own root. addView then attaches
   * it, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static RegisterBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.register_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBannerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new RegisterBannerViewBinding((ConstraintLayout) rootView, backgroundImageView);
    }
    // Reached only when backgroundImageView was not found, so id is always
    // R.id.backgroundImageView at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
