/*
 * Inflates the holder_horse_event_info_comment_item layout, or wraps an inflated one, and exposes
 * its comment TextView and image ImageView as final fields. The inflate overloads delegate to
 * bind, which looks up both views and builds the binding only if both exist; getRoot returns the
 * outer ConstraintLayout.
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

public final class HolderHorseEventInfoCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final ImageView image;

  private HolderHorseEventInfoCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView comment, @NonNull ImageView image) {
    this.rootView = rootView;
    this.comment = comment;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHorseEventInfoCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHorseEventInfoCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.holder_horse_event_info_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up comment before image, so if both are missing the exception names comment.
   */
  @NonNull
  public static HolderHorseEventInfoCommentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other class throws
      // ClassCastException.
      return new HolderHorseEventInfoCommentItemBinding((ConstraintLayout) rootView, comment,
          image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
