package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * The type Holder no inbox msg binding.
 */
public final class HolderNoInboxMsgBinding implements ViewBinding {
  /**
   * The root here is a CardView, not a ConstraintLayout, so getRoot() returns a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView hasNoMessages;

  @NonNull
  public final ImageView noMsgIcon;

  private HolderNoInboxMsgBinding(@NonNull CardView rootView, @NonNull TextView hasNoMessages,
      @NonNull ImageView noMsgIcon) {
    this.rootView = rootView;
    this.hasNoMessages = hasNoMessages;
    this.noMsgIcon = noMsgIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflate holder no inbox msg binding.
   *
   * @param inflater the inflater
   * @return the holder no inbox msg binding
   */
  @NonNull
  public static HolderNoInboxMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate holder no inbox msg binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the holder no inbox msg binding
   */
  @NonNull
  public static HolderNoInboxMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but leaves attaching to the check below.
    View root = inflater.inflate(R.layout.holder_no_inbox_msg, parent, false);
    // A null parent with attachToParent set to true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind holder no inbox msg binding.
   *
   * @param rootView the root view
   * @return the holder no inbox msg binding
   */
  @NonNull
  public static HolderNoInboxMsgBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the exception names the first view not found.
    int id;
    // Both views are required, and the first missing one stops binding.
    missingId: {
      id = R.id.hasNoMessages;
      TextView hasNoMessages = ViewBindings.findChildViewById(rootView, id);
      if (hasNoMessages == null) {
        break missingId;
      }

      id = R.id.no_msg_icon;
      ImageView noMsgIcon = ViewBindings.findChildViewById(rootView, id);
      if (noMsgIcon == null) {
        break missingId;
      }

      // The cast requires a CardView root, otherwise a ClassCastException is thrown.
      return new HolderNoInboxMsgBinding((CardView) rootView, hasNoMessages, noMsgIcon);
    }
    // Reached only after a break, with id identifying the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
