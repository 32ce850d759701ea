/*
 * Holds typed references to the message_view_betslip layout: a ConstraintLayout root with an
 * image, a message text and an action button. Both inflate overloads end in bind, which finds the
 * three children by id and builds the binding only when all of them exist. Otherwise it throws
 * with the resource name of the first missing id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class MessageViewBetslipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final TextView textMessage;

  private MessageViewBetslipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull ImageView imgMessage, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.imgMessage = imgMessage;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageViewBetslipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageViewBetslipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for bind; a requested
    // attach is done with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.message_view_betslip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageViewBetslipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order is actionButton, imgMessage, textMessage; the first one that returns null
      // stops the block with id still set to it.
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.imgMessage;
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view exception.
      return new MessageViewBetslipBinding((ConstraintLayout) rootView, actionButton, imgMessage,
          textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
