/*
 * Binds the bingo time property row: inflate builds R.layout.bingo_time_property_layout, and bind
 * collects a time-text view and an image from under its LinearLayoutCompat root. The root doubles
 * as exclusiveLayout, so only two views are actually searched for. bind throws a
 * NullPointerException naming the first of those two that is absent.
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

public final class BingoTimePropertyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView, set from the root in bind rather than from a lookup.
   */
  @NonNull
  public final LinearLayoutCompat exclusiveLayout;

  @NonNull
  public final CasinoBingoTextTimeView exclusiveTextTag;

  @NonNull
  public final ImageView imageProperty;

  private BingoTimePropertyLayoutBinding(@NonNull LinearLayoutCompat rootView,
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
  public static BingoTimePropertyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BingoTimePropertyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.bingo_time_property_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BingoTimePropertyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root directly, so this step cannot fail and needs no id; id is first set
      // below, which still leaves it assigned before every break.
      LinearLayoutCompat exclusiveLayout = (LinearLayoutCompat) rootView;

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

      return new BingoTimePropertyLayoutBinding((LinearLayoutCompat) rootView, exclusiveLayout,
          exclusiveTextTag, imageProperty);
    }
    // Example: if exclusiveTextTag is found but imageProperty is not, id holds R.id.imageProperty
    // and the message ends with that id's resource name in package:id/imageProperty form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
