/*
 * Binds the dialog_user_popup_welcome layout, a FrameLayout root with two images, a button and two
 * text views, to typed public fields. The inflate overloads build the tree and pass it to bind.
 * Bind looks up the five children in order and either constructs the binding with all of them or
 * throws a NullPointerException that names the first missing ID.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class DialogUserPopupWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final Button quickDeposit;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView username;

  private DialogUserPopupWelcomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull ImageView imageView3, @NonNull Button quickDeposit, @NonNull TextView textView3,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.close = close;
    this.imageView3 = imageView3;
    this.quickDeposit = quickDeposit;
    this.textView3 = textView3;
    this.username = username;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserPopupWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserPopupWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added afterwards, which needs a
    // non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.dialog_user_popup_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserPopupWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Stops at the first absent view, so with close and username both missing, the message names
      // only close.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.quickDeposit;
      Button quickDeposit = ViewBindings.findChildViewById(rootView, id);
      if (quickDeposit == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new DialogUserPopupWelcomeBinding((FrameLayout) rootView, close, imageView3,
          quickDeposit, textView3, username);
    }
    // Turns the ID left by the break into its full resource name, for example
    // norbevel.novi.sportsbook:id/quickDeposit, and throws with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
