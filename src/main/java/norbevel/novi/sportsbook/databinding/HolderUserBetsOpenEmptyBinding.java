/*
 * Holds typed references to the views of the holder_user_bets_open_empty layout: a
 * ConstraintLayout root, a MaterialButton and a TextView. Both inflate overloads create the layout
 * and pass its root to bind. bind looks up each required child by id and builds the binding only
 * when all of them are found. Otherwise it throws a NullPointerException that names the first
 * missing id.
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

import com.google.android.material.button.MaterialButton;

/** The <code>ConstraintLayout</code> referenced by <code>getRoot</code> is the root
 * view for this binding.
 */
public final class HolderUserBetsOpenEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton allBetsButton;

  @NonNull
  public final TextView txtMessage;

  /**
   * Private, so every instance comes from bind, which has already checked that each view reference
   * is non-null.
   */
  private HolderUserBetsOpenEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton allBetsButton, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.allBetsButton = allBetsButton;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsOpenEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsOpenEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root by hand, so both cases end in the same
    // bind call. Passing parent still lets the inflater build matching layout params. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.holder_user_bets_open_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsOpenEmptyBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and control breaks out of the labeled
    // block, id holds the view that was missing. For example, if allBetsButton is found but
    // txtMessage is not, the message names R.id.txtMessage.
    int id;
    missingId: {
      id = R.id.allBetsButton;
      MaterialButton allBetsButton = ViewBindings.findChildViewById(rootView, id);
      if (allBetsButton == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new HolderUserBetsOpenEmptyBinding((ConstraintLayout) rootView, allBetsButton,
          txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
