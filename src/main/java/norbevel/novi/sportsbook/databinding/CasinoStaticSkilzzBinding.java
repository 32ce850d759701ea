/*
 * Binds the three child views of a small layout with a ConstraintLayout root: an icon and two text
 * views. inflate creates the tree from the layout resource and passes it to bind. bind checks the
 * three ids in order and builds the object only when all of them are present; otherwise it throws
 * a NullPointerException that names the first missing id.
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

public final class CasinoStaticSkilzzBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. The cast in bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView skillzIcon;

  @NonNull
  public final TextView skillzSub;

  @NonNull
  public final TextView skillzTitle;

  private CasinoStaticSkilzzBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView skillzIcon, @NonNull TextView skillzSub, @NonNull TextView skillzTitle) {
    this.rootView = rootView;
    this.skillzIcon = skillzIcon;
    this.skillzSub = skillzSub;
    this.skillzTitle = skillzTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoStaticSkilzzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoStaticSkilzzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent contributes only layout params; attaching happens
    // manually afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.casino_static_skilzz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoStaticSkilzzBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, then sub, then title, and the first null one exits the block. If both
    // skillzSub and skillzTitle are missing, the message names skillzSub, because its check runs
    // first.
    missingId: {
      id = R.id.skillzIcon;
      ImageView skillzIcon = ViewBindings.findChildViewById(rootView, id);
      if (skillzIcon == null) {
        break missingId;
      }

      id = R.id.skillzSub;
      TextView skillzSub = ViewBindings.findChildViewById(rootView, id);
      if (skillzSub == null) {
        break missingId;
      }

      id = R.id.skillzTitle;
      TextView skillzTitle = ViewBindings.findChildViewById(rootView, id);
      if (skillzTitle == null) {
        break missingId;
      }

      return new CasinoStaticSkilzzBinding((ConstraintLayout) rootView, skillzIcon, skillzSub,
          skillzTitle);
    }
    // Converts the id of the failed lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
