/*
 * Binds the holder_images_icon_footer layout: a LinearLayout root, also exposed as
 * backgroundLayout, and one required ImageView, imageLogo. inflate builds the tree and hands it to
 * bind. bind finds imageLogo or throws naming its id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderImagesIconFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, so setting a background on it changes the root.
   */
  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final ImageView imageLogo;

  private HolderImagesIconFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundLayout, @NonNull ImageView imageLogo) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.imageLogo = imageLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderImagesIconFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static HolderImagesIconFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_images_icon_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderImagesIconFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookup, so a wrong root type fails with ClassCastException and
      // not with the missing-view error.
      LinearLayout backgroundLayout = (LinearLayout) rootView;

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      return new HolderImagesIconFooterBinding((LinearLayout) rootView, backgroundLayout,
          imageLogo);
    }
    // Reached only when imageLogo is absent, so the message always ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
