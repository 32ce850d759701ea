/*
 * Binds the holder_images_footer layout: a LinearLayout root, exposed both as the root and as
 * backgroundLayout, and one required NoviRecyclerView child. inflate builds the tree and passes it
 * to bind. bind throws with the list's id name if the list cannot be found.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class HolderImagesFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind sets it from the root cast and not from a lookup.
   */
  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final NoviRecyclerView recyclerView;

  private HolderImagesFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundLayout, @NonNull NoviRecyclerView recyclerView) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderImagesFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true with a null parent throws at addView.
   */
  @NonNull
  public static HolderImagesFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_images_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderImagesFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before recyclerView is searched.
      LinearLayout backgroundLayout = (LinearLayout) rootView;

      // recyclerView is the only lookup, so it is the only id the error can ever name.
      id = R.id.recyclerView;
      NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new HolderImagesFooterBinding((LinearLayout) rootView, backgroundLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
