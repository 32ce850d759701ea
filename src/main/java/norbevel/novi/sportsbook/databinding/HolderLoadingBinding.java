/*
 * Binds the holder_loading layout, whose LinearLayout root holds an ImageView with id
 * velbetecLogo. The constraintLayout field is the root itself, cast to LinearLayout, so it and
 * getRoot return the same object. bind performs one child lookup and otherwise fails only on a
 * root that is not a LinearLayout.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final ImageView velbetecLogo;

  private HolderLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintLayout, @NonNull ImageView velbetecLogo) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.velbetecLogo = velbetecLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the inflater returns the LinearLayout root rather than the parent;
    // attaching, if requested, is done afterwards.
    View root = inflater.inflate(R.layout.holder_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLoadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it turns out missing.
    int id;
    missingId: {
      // Casting before any lookup means a root of the wrong type throws ClassCastException before
      // the logo is ever searched.
      LinearLayout constraintLayout = (LinearLayout) rootView;

      // velbetecLogo is the only child actually looked up; it is the only ID that can be reported
      // missing.
      id = R.id.velbetecLogo;
      ImageView velbetecLogo = ViewBindings.findChildViewById(rootView, R.id.velbetecLogo);
      if (velbetecLogo == null) {
        break missingId;
      }

      // Passes the same root object twice, once as rootView and once as constraintLayout.
      return new HolderLoadingBinding((LinearLayout) rootView, constraintLayout, velbetecLogo);
    }
    // Looks up the readable resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
