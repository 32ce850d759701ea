/*
 * Binds the holder_zendesk_chat_agent layout: a ConstraintLayout root plus three required
 * children, a TextView, a MaterialCardView and a round image view of a project type. The inflate
 * overloads inflate the layout without letting the inflater attach it, add it to the parent
 * themselves when asked, and pass it to bind. bind checks the children in field order and throws
 * on the first missing one, so an instance never carries a null view.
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
import norbevel.novi.sportsbook.ui.views.CircleImageView;

import com.google.android.material.card.MaterialCardView;

public final class HolderZendeskChatAgentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agentMessage;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Typed as the project's circular image view. The userImage in the visitor binding is a plain
   * ImageView, so the two fields are not interchangeable.
   */
  @NonNull
  public final CircleImageView userImage;

  private HolderZendeskChatAgentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agentMessage, @NonNull MaterialCardView cardView,
      @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.agentMessage = agentMessage;
    this.cardView = cardView;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderZendeskChatAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderZendeskChatAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. The parent, when given, still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.holder_zendesk_chat_agent, parent, false);
    // A true attachToParent with a null parent is not supported here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderZendeskChatAgentBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path with id still naming that
    // view.
    missingId: {
      id = R.id.agentMessage;
      TextView agentMessage = ViewBindings.findChildViewById(rootView, id);
      if (agentMessage == null) {
        break missingId;
      }

      id = R.id.cardView;
      // MaterialCardView comes from the Material Components library. The found view must be of
      // that type or the assignment throws a ClassCastException.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.userImage;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The root is cast only here. A non-ConstraintLayout root fails after all three lookups
      // succeed.
      return new HolderZendeskChatAgentBinding((ConstraintLayout) rootView, agentMessage, cardView,
          userImage);
    }
    // Reports the first missing id in lookup order: agentMessage, then cardView, then userImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
