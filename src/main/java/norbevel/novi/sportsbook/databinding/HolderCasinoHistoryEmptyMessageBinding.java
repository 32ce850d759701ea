/*
 * Binds the holder_casino_history_empty_message layout, a ConstraintLayout root with one required
 * TextView whose ID is message_txt and whose field is messageTxt. inflate builds the tree from the
 * resource, and bind checks that the TextView exists before wrapping it.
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

public final class HolderCasinoHistoryEmptyMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageTxt;

  private HolderCasinoHistoryEmptyMessageBinding(@NonNull ConstraintLayout rootView,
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
  public static HolderCasinoHistoryEmptyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCasinoHistoryEmptyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_casino_history_empty_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCasinoHistoryEmptyMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ID keeps the layout's underscore name while the field uses messageTxt. This
      // ID is the one named in the exception if the lookup fails.
      id = R.id.message_txt;
      TextView messageTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      // Throws ClassCastException, rather than the missing-view exception, if the root is not a
      // ConstraintLayout.
      return new HolderCasinoHistoryEmptyMessageBinding((ConstraintLayout) rootView, messageTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
