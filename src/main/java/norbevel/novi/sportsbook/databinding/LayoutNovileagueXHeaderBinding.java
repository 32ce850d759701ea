/*
 * Binds the header layout, a ConstraintLayout root with a close icon and a header label, to typed
 * fields. inflate builds the view and hands it to bind. bind takes the root as headerLayout, then
 * resolves iconClose and textHeader by id and throws naming the first one that is absent.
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

public final class LayoutNovileagueXHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final TextView textHeader;

  private LayoutNovileagueXHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView iconClose,
      @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.iconClose = iconClose;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNovileagueXHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNovileagueXHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params, while attachment is left to addView so the inflater
    // returns the header root rather than the parent.
    View root = inflater.inflate(R.layout.layout_novileague_x_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNovileagueXHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // headerLayout is the root itself, cast before any lookup. A root that is not a
      // ConstraintLayout fails here with ClassCastException and never reaches the missing-view
      // message.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;
      id = R.id.iconClose;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      return new LayoutNovileagueXHeaderBinding((ConstraintLayout) rootView, headerLayout,
          iconClose, textHeader);
    }
    // id is R.id.iconClose or R.id.textHeader here, depending on which lookup came back null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
