/*
 * Binds the holder_inbox_msg layout, a CardView root with seven required children for the message
 * icon, text, collapse arrow and action button. inflate builds the tree and passes it to bind.
 * bind looks the children up in order, throws at the first one missing, then casts the root. The
 * root is stored twice, as rootView and as msgHolder, so both fields point to the same CardView.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderInboxMsgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A CardView found among the root's children, separate from the root CardView held by msgHolder.
   */
  @NonNull
  public final CardView actionButton;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ConstraintLayout cardViewCl;

  @NonNull
  public final ImageView inboxCollapseArrow;

  @NonNull
  public final TextView inboxContentTxt;

  @NonNull
  public final ImageView inboxIcon;

  /**
   * Found by id among the children, so it is never the root itself.
   */
  @NonNull
  public final LinearLayout messageBackground;

  /**
   * Same object as rootView; bind sets it from the root cast and not from a lookup.
   */
  @NonNull
  public final CardView msgHolder;

  private HolderInboxMsgBinding(@NonNull CardView rootView, @NonNull CardView actionButton,
      @NonNull TextView actionText, @NonNull ConstraintLayout cardViewCl,
      @NonNull ImageView inboxCollapseArrow, @NonNull TextView inboxContentTxt,
      @NonNull ImageView inboxIcon, @NonNull LinearLayout messageBackground,
      @NonNull CardView msgHolder) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionText = actionText;
    this.cardViewCl = cardViewCl;
    this.inboxCollapseArrow = inboxCollapseArrow;
    this.inboxContentTxt = inboxContentTxt;
    this.inboxIcon = inboxIcon;
    this.messageBackground = messageBackground;
    this.msgHolder = msgHolder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderInboxMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static HolderInboxMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_inbox_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderInboxMsgBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the id of the first missing child. For example,
    // if actionText is absent, actionButton was found, id is R.id.actionText, and the five later
    // lookups never run.
    missingId: {
      id = R.id.actionButton;
      CardView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.cardViewCl;
      ConstraintLayout cardViewCl = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCl == null) {
        break missingId;
      }

      id = R.id.inboxCollapseArrow;
      ImageView inboxCollapseArrow = ViewBindings.findChildViewById(rootView, id);
      if (inboxCollapseArrow == null) {
        break missingId;
      }

      id = R.id.inboxContentTxt;
      TextView inboxContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (inboxContentTxt == null) {
        break missingId;
      }

      // The resource id is inbox_icon while the field is inboxIcon, so an error for this view
      // names inbox_icon.
      id = R.id.inbox_icon;
      ImageView inboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (inboxIcon == null) {
        break missingId;
      }

      id = R.id.messageBackground;
      LinearLayout messageBackground = ViewBindings.findChildViewById(rootView, id);
      if (messageBackground == null) {
        break missingId;
      }

      // The cast is done only after all seven lookups succeed, so any missing child is reported
      // before a root that is not a CardView.
      CardView msgHolder = (CardView) rootView;

      return new HolderInboxMsgBinding((CardView) rootView, actionButton, actionText, cardViewCl,
          inboxCollapseArrow, inboxContentTxt, inboxIcon, messageBackground, msgHolder);
    }
    // getResourceName turns the saved id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
