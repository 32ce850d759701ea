/*
 * Binds the empty-state layout of closed bets, an image and a message text under a
 * ConstraintLayout root. The inflate overloads feed bind, which requires emptyImageView and then
 * txtMessage. bind throws NullPointerException naming whichever view is missing first. The binding
 * holds those two views and the root.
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

public final class HolderUserBetsClosedEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyImageView;

  @NonNull
  public final TextView txtMessage;

  private HolderUserBetsClosedEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyImageView, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.emptyImageView = emptyImageView;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsClosedEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root keeps no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsClosedEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.holder_user_bets_closed_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsClosedEmptyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.emptyImageView;
      ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout throws ClassCastException at this cast.
      return new HolderUserBetsClosedEmptyBinding((ConstraintLayout) rootView, emptyImageView,
          txtMessage);
    }
    // Since id is overwritten before each lookup, it names the view that failed, e.g.
    // R.id.txtMessage when only the image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
