/*
 * Binds the small exclusive tag layout, whose root is itself the container that holds the tag
 * text. bind uses that root both as rootView and as exclusiveLayout and looks up only the text
 * view, throwing with its resource name if it is absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class CasinoExclusiveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat exclusiveLayout;

  @NonNull
  public final TextView exclusiveTextTag;

  private CasinoExclusiveLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat exclusiveLayout, @NonNull TextView exclusiveTextTag) {
    this.rootView = rootView;
    this.exclusiveLayout = exclusiveLayout;
    this.exclusiveTextTag = exclusiveTextTag;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoExclusiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoExclusiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the LinearLayoutCompat root itself.
    View root = inflater.inflate(R.layout.casino_exclusive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoExclusiveLayoutBinding bind(@NonNull View rootView) {
    // No lookup is needed because the root doubles as exclusiveLayout. The cast throws
    // ClassCastException if the bound view is not a LinearLayoutCompat.
    LinearLayoutCompat exclusiveLayout = (LinearLayoutCompat) rootView;

    // With a single lookup there is no labelled block, and the failure path is written inline.
    int id = R.id.exclusiveTextTag;
    TextView exclusiveTextTag = ViewBindings.findChildViewById(rootView, id);
    if (exclusiveTextTag == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and exclusiveLayout receive the same object.
    return new CasinoExclusiveLayoutBinding((LinearLayoutCompat) rootView, exclusiveLayout,
        exclusiveTextTag);
  }
}
