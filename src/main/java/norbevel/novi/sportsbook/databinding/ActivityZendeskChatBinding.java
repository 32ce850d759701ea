/*
 * Holds typed references to a RecyclerView, an EditText, an ImageView, a RelativeLayout and a
 * nested toolbar binding, all found inside a ConstraintLayout root. Callers either inflate the
 * layout through one of the inflate overloads, which both end in bind, or hand an already inflated
 * root straight to bind. bind looks each child up in a fixed order and either returns a fully
 * populated instance or throws, so an existing instance never has a null field.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ActivityZendeskChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chatRecycler;

  @NonNull
  public final EditText message;

  @NonNull
  public final ImageView sendMessageBtn;

  @NonNull
  public final RelativeLayout sendRL;

  /**
   * Stores the binding built from the toolbar view, not the toolbar view itself.
   */
  @NonNull
  public final ViewZendeskToolbarBinding zenDeskToolbar;

  private ActivityZendeskChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chatRecycler, @NonNull EditText message,
      @NonNull ImageView sendMessageBtn, @NonNull RelativeLayout sendRL,
      @NonNull ViewZendeskToolbarBinding zenDeskToolbar) {
    this.rootView = rootView;
    this.chatRecycler = chatRecycler;
    this.message = message;
    this.sendMessageBtn = sendMessageBtn;
    this.sendRL = sendRL;
    this.zenDeskToolbar = zenDeskToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZendeskChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZendeskChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while
    // inflate still returns the layout's own root; with true it would return the parent, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_zendesk_chat, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZendeskChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, so only the
    // first missing view in lookup order is reported: if message is absent, id stays R.id.message
    // even when later views are missing too.
    missingId: {
      id = R.id.chatRecycler;
      RecyclerView chatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatRecycler == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.sendMessageBtn;
      ImageView sendMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageBtn == null) {
        break missingId;
      }

      id = R.id.sendRL;
      RelativeLayout sendRL = ViewBindings.findChildViewById(rootView, id);
      if (sendRL == null) {
        break missingId;
      }

      id = R.id.zenDeskToolbar;
      // Found as a plain View and then wrapped by ViewZendeskToolbarBinding.bind, whose result is
      // what the constructor receives.
      View zenDeskToolbar = ViewBindings.findChildViewById(rootView, id);
      if (zenDeskToolbar == null) {
        break missingId;
      }
      ViewZendeskToolbarBinding binding_zenDeskToolbar = ViewZendeskToolbarBinding.bind(zenDeskToolbar);

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ActivityZendeskChatBinding((ConstraintLayout) rootView, chatRecycler, message,
          sendMessageBtn, sendRL, binding_zenDeskToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
