/*
 * Holds typed references to the message_extra_view_betslip layout, whose root is a CardView
 * holding a message text and a NoviRecyclerView. Both inflate overloads end in bind, which looks
 * up the two child views by id and builds the binding only if both exist. Otherwise it throws with
 * the missing id's resource name.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class MessageExtraViewBetslipBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final NoviRecyclerView recyclerView;

  @NonNull
  public final CardView rootGameFrameLayout;

  @NonNull
  public final TextView textMessage;

  private MessageExtraViewBetslipBinding(@NonNull CardView rootView,
      @NonNull NoviRecyclerView recyclerView, @NonNull CardView rootGameFrameLayout,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rootGameFrameLayout = rootGameFrameLayout;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageExtraViewBetslipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageExtraViewBetslipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated CardView rather than the parent;
    // attaching, if asked, is done with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.message_extra_view_betslip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageExtraViewBetslipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // findChildViewById is generic, so if the view with this id is not a NoviRecyclerView, the
      // implicit cast here throws ClassCastException rather than breaking out.
      NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootGameFrameLayout is the root itself, the same object getRoot returns, so it needs no
      // lookup and no null check.
      CardView rootGameFrameLayout = (CardView) rootView;

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      return new MessageExtraViewBetslipBinding((CardView) rootView, recyclerView,
          rootGameFrameLayout, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
