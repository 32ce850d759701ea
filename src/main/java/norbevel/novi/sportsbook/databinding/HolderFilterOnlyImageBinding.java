/*
 * Wraps the holder_filter_only_image layout, a CardView root holding an ImageView with id
 * filter_icon. inflate creates the tree and calls bind, which checks for that one child and throws
 * naming filter_icon when it is missing.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderFilterOnlyImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView instance as rootView, taken from the root by a cast in bind.
   */
  @NonNull
  public final CardView filterContainer;

  @NonNull
  public final ImageView filterIcon;

  private HolderFilterOnlyImageBinding(@NonNull CardView rootView,
      @NonNull CardView filterContainer, @NonNull ImageView filterIcon) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.filterIcon = filterIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFilterOnlyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the card itself rather than parent, so bind can cast
   * it. attachToParent true then requires a non-null parent for addView.
   */
  @NonNull
  public static HolderFilterOnlyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_filter_only_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderFilterOnlyImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CardView filterContainer = (CardView) rootView;

      id = R.id.filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      return new HolderFilterOnlyImageBinding((CardView) rootView, filterContainer, filterIcon);
    }
    // Only reached when filter_icon is absent, because that is the sole lookup before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
