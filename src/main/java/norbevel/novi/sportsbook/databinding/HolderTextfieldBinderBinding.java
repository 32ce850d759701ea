/*
 * Connects code to the holder_textfield_binder layout. Both inflate overloads build the view tree
 * and hand its root to bind, which finds the two required text views and keeps them in final
 * fields beside the root that getRoot returns. A missing view fails inside bind, whichever path
 * created the root.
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

public final class HolderTextfieldBinderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textTitle;

  private HolderTextfieldBinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textInfo, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textInfo = textInfo;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTextfieldBinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTextfieldBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the parent only supplies layout parameters. A
    // true flag then adds the view by hand, and this needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_textfield_binder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTextfieldBinderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order. If textInfo exists but textTitle is missing, id still holds
    // R.id.textTitle at the break, so the message names textTitle.
    missingId: {
      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; otherwise a ClassCastException is
      // thrown here.
      return new HolderTextfieldBinderBinding((ConstraintLayout) rootView, textInfo, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
