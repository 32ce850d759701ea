/*
 * Binds the holder_empty_message layout, a ConstraintLayout root with one required TextView,
 * message_txt. inflate creates the tree detached, adds it to parent only when asked, then calls
 * bind. bind looks up the text view beneath the root and wraps both, or throws naming message_txt
 * if it is absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderEmptyMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child exposed, found by the id message_txt under the root.
   */
  @NonNull
  public final TextView messageTxt;

  private HolderEmptyMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageTxt) {
    this.rootView = rootView;
    this.messageTxt = messageTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEmptyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEmptyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_empty_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEmptyMessageBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below with its id.
    int id;
    // With a single lookup, breaking out of this block always means message_txt was not found
    // among rootView's descendants.
    missingId: {
      id = R.id.message_txt;
      TextView messageTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HolderEmptyMessageBinding((ConstraintLayout) rootView, messageTxt);
    }
    // id is still message_txt here, so the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
