/*
 * Binds the filter holder layout and exposes its caption text and filter image. Both inflate
 * methods inflate this layout and pass the root to bind. bind looks up the two views in order and
 * throws with the failing id's name if either is missing.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class CasinoFilterHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterCaption;

  @NonNull
  public final ImageView imageFilter;

  private CasinoFilterHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterCaption, @NonNull ImageView imageFilter) {
    this.rootView = rootView;
    this.filterCaption = filterCaption;
    this.imageFilter = imageFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoFilterHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoFilterHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; attaching, if asked for, happens
    // on the next line.
    View root = inflater.inflate(R.layout.casino_filter_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoFilterHolderBinding bind(@NonNull View rootView) {
    int id;
    // If filterCaption is missing, id still holds its value at the break. So only the first absent
    // view is reported, even when imageFilter is missing too.
    missingId: {
      id = R.id.filterCaption;
      TextView filterCaption = ViewBindings.findChildViewById(rootView, id);
      if (filterCaption == null) {
        break missingId;
      }

      id = R.id.imageFilter;
      ImageView imageFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageFilter == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both lookups have succeeded.
      return new CasinoFilterHolderBinding((ConstraintLayout) rootView, filterCaption, imageFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
