/*
 * Wraps the holder_zendesk_chat_visitor layout: a ConstraintLayout root, an ImageView and a
 * TextView. Both inflate overloads end in bind, which looks up userImage and then userMessage.
 * bind throws naming whichever is missing first, so returned holders always have both views set.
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

public final class HolderZendeskChatVisitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain ImageView. The agent binding's field of the same name uses a circular image subtype.
   */
  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userMessage;

  private HolderZendeskChatVisitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView userImage, @NonNull TextView userMessage) {
    this.rootView = rootView;
    this.userImage = userImage;
    this.userMessage = userMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderZendeskChatVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderZendeskChatVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater, so the inflated root is returned. When
    // attachToParent is true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.holder_zendesk_chat_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderZendeskChatVisitorBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming that view. Falling out of the block means the
    // lookups did not all succeed.
    missingId: {
      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userMessage;
      TextView userMessage = ViewBindings.findChildViewById(rootView, id);
      if (userMessage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once both lookups pass. A root of another type
      // fails here.
      return new HolderZendeskChatVisitorBinding((ConstraintLayout) rootView, userImage,
          userMessage);
    }
    // If both views are missing, userImage is reported because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
