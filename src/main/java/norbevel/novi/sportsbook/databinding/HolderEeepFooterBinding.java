/*
 * Binds the holder_eeep_footer layout, a ConstraintLayout root with five named children: two line
 * views, a text, an image and a LinearLayout. inflate creates the tree detached and attaches it
 * only on request, then bind checks each child in order. bind either returns a binding holding all
 * five or throws naming the first missing id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderEeepFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final View topLine;

  /**
   * The order must match the call in bind, because bottomLine and topLine are both plain Views and
   * a swap would compile.
   */
  private HolderEeepFooterBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull TextView footerText, @NonNull ImageView imageView, @NonNull LinearLayout mainView,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.footerText = footerText;
    this.imageView = imageView;
    this.mainView = mainView;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEeepFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEeepFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not parent, comes back for bind; a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.holder_eeep_footer, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEeepFooterBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out to the error below with its id.
    int id;
    // Lookups run bottomLine, footerText, imageView, mainView, topLine; the first one not found is
    // the one reported.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HolderEeepFooterBinding((ConstraintLayout) rootView, bottomLine, footerText,
          imageView, mainView, topLine);
    }
    // id holds the lookup that failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
