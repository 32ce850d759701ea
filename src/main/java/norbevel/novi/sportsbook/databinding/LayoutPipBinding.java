/*
 * Inflates or wraps the layout_pip view tree and exposes its RelativeLayout root, a close
 * ImageView and an overlay RelativeLayout as typed final fields. Both inflate overloads end in
 * bind, which looks up each child by ID and either builds the binding or throws, naming the first
 * ID it could not find.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class LayoutPipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, cast in bind rather than found by a child lookup.
   */
  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final ImageView pipCloseButton;

  @NonNull
  public final RelativeLayout pipTouchOverlay;

  private LayoutPipBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parentContainer, @NonNull ImageView pipCloseButton,
      @NonNull RelativeLayout pipTouchOverlay) {
    this.rootView = rootView;
    this.parentContainer = parentContainer;
    this.pipCloseButton = pipCloseButton;
    this.pipTouchOverlay = pipTouchOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the root is
    // attached only by the addView below, so a null parent with true fails there before bind runs.
    View root = inflater.inflate(R.layout.layout_pip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPipBinding bind(@NonNull View rootView) {
    RelativeLayout parentContainer = (RelativeLayout) rootView;
    int id;
    // A failed lookup breaks out of this block while id still holds the ID just tried. For
    // example, if only pipTouchOverlay is absent, id is left as R.id.pipTouchOverlay for the
    // message below.
    missingId: {
      id = R.id.pipCloseButton;
      ImageView pipCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (pipCloseButton == null) {
        break missingId;
      }

      id = R.id.pipTouchOverlay;
      RelativeLayout pipTouchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (pipTouchOverlay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new LayoutPipBinding((RelativeLayout) rootView, parentContainer, pipCloseButton,
          pipTouchOverlay);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
