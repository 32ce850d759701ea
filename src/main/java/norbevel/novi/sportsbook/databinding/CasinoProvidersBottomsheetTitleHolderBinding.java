/*
 * Maps the casino_providers_bottomsheet_title_holder layout, a ConstraintLayout root with two text
 * views and two images, to typed fields. Both inflate overloads create the view tree and pass it
 * to bind. bind resolves the four children in the order count, providersImage, sortProvidersImage,
 * title, and stops at the first absent one.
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

public final class CasinoProvidersBottomsheetTitleHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only a TextView reference; the binding keeps no count value of its own.
   */
  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView providersImage;

  @NonNull
  public final ImageView sortProvidersImage;

  @NonNull
  public final TextView title;

  private CasinoProvidersBottomsheetTitleHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView count, @NonNull ImageView providersImage,
      @NonNull ImageView sortProvidersImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.providersImage = providersImage;
    this.sortProvidersImage = sortProvidersImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoProvidersBottomsheetTitleHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoProvidersBottomsheetTitleHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent to size the root's layout params, but attachment is always
    // false here and happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.casino_providers_bottomsheet_title_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoProvidersBottomsheetTitleHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so when a break leaves the block, id is exactly
    // the view that came back null.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.providersImage;
      ImageView providersImage = ViewBindings.findChildViewById(rootView, id);
      if (providersImage == null) {
        break missingId;
      }

      id = R.id.sortProvidersImage;
      ImageView sortProvidersImage = ViewBindings.findChildViewById(rootView, id);
      if (sortProvidersImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CasinoProvidersBottomsheetTitleHolderBinding((ConstraintLayout) rootView, count,
          providersImage, sortProvidersImage, title);
    }
    // getResourceName returns the package-qualified name, e.g. a string ending in id/title when
    // only title was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
