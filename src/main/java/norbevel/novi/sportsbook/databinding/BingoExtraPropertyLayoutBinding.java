/*
 * Binds bingo_extra_property_layout. Its root LinearLayoutCompat is exposed twice: as the private
 * rootView returned by getRoot, and as the public field exclusiveLayout. bind takes the root
 * directly for exclusiveLayout, then looks up the CasinoBingoTextTimeView tag and the property
 * image beneath it. It throws naming the first of those two ids that is missing.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.CasinoBingoTextTimeView;

public final class BingoExtraPropertyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat exclusiveLayout;

  @NonNull
  public final CasinoBingoTextTimeView exclusiveTextTag;

  @NonNull
  public final ImageView imageProperty;

  private BingoExtraPropertyLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat exclusiveLayout,
      @NonNull CasinoBingoTextTimeView exclusiveTextTag, @NonNull ImageView imageProperty) {
    this.rootView = rootView;
    this.exclusiveLayout = exclusiveLayout;
    this.exclusiveTextTag = exclusiveTextTag;
    this.imageProperty = imageProperty;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BingoExtraPropertyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BingoExtraPropertyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root only takes the parent's layout params; it is added to parent
    // below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bingo_extra_property_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BingoExtraPropertyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before any lookup, so a root that is not a LinearLayoutCompat fails with
    // ClassCastException ahead of the missing-id checks. No lookup is made for exclusiveLayout,
    // because findChildViewById searches only below the root.
    missingId: {
      // The root view itself serves as the exclusive layout.
      LinearLayoutCompat exclusiveLayout = (LinearLayoutCompat) rootView;

      // id is set before each lookup, so after a break it holds the first missing id; if both
      // views are absent, the message names exclusiveTextTag.
      id = R.id.exclusiveTextTag;
      CasinoBingoTextTimeView exclusiveTextTag = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveTextTag == null) {
        break missingId;
      }

      id = R.id.imageProperty;
      ImageView imageProperty = ViewBindings.findChildViewById(rootView, id);
      if (imageProperty == null) {
        break missingId;
      }

      // The first two arguments are the same object, so changes made through exclusiveLayout or
      // getRoot affect one view.
      return new BingoExtraPropertyLayoutBinding((LinearLayoutCompat) rootView, exclusiveLayout,
          exclusiveTextTag, imageProperty);
    }
    // Turns the failed id into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
