/*
 * Inflates or attaches the chat close dialog layout and resolves its cancel button, submit button
 * and text view into final fields, so callers reach them without searching the view tree again.
 * Both inflate overloads end in bind, which looks the views up in a fixed order and fails fast on
 * the first id it cannot find.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * This class holds all the views on the chat close dialog.
 **/
public final class DialogZendeskChatCloseBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it receives to LinearLayout, so a
   * layout with another root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView txtDia;

  private DialogZendeskChatCloseBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelBtn, @NonNull Button submitBtn, @NonNull TextView txtDia) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.submitBtn = submitBtn;
    this.txtDia = txtDia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZendeskChatCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZendeskChatCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens in the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_zendesk_chat_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZendeskChatCloseBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break id names the view that was not
    // found.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.txt_dia;
      TextView txtDia = ViewBindings.findChildViewById(rootView, id);
      if (txtDia == null) {
        break missingId;
      }

      return new DialogZendeskChatCloseBinding((LinearLayout) rootView, cancelBtn, submitBtn,
          txtDia);
    }
    // Only reached through a break; the resource name of the failing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
