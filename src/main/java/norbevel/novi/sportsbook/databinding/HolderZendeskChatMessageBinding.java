/*
 * Holds the holder_zendesk_chat_message layout's ConstraintLayout root and its one required
 * TextView, chatMessage. Callers either inflate through the inflate overloads or wrap an existing
 * tree through bind. Both paths end in bind, which returns the holder or throws if chatMessage is
 * missing.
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

public final class HolderZendeskChatMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatMessage;

  private HolderZendeskChatMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatMessage) {
    this.rootView = rootView;
    this.chatMessage = chatMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderZendeskChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderZendeskChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the inflated root is what reaches bind. A requested attach
    // is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_zendesk_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderZendeskChatMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chatMessage;
      // Searches only the children of rootView. A view under this id that is not a TextView fails
      // with a ClassCastException on assignment.
      TextView chatMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new HolderZendeskChatMessageBinding((ConstraintLayout) rootView, chatMessage);
    }
    // With a single lookup, the message always names chatMessage's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
