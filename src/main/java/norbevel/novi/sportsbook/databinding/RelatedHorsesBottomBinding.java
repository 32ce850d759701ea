/*
 * Binds the related_horses_bottom layout: the root ConstraintLayout, also exposed as
 * bottomMessageLayout, plus a NoviRecyclerView, a LinearLayout topLevelLayout and two plain Views,
 * dismiss and view22. inflate builds the tree and calls bind. bind takes the root by cast and
 * finds the other four children by id, throwing on the first one missing.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class RelatedHorsesBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomMessageLayout;

  /**
   * Held as a plain View, so only View methods such as setOnClickListener are available without a
   * cast.
   */
  @NonNull
  public final View dismiss;

  @NonNull
  public final NoviRecyclerView relatedHorsesRecyclerView;

  @NonNull
  public final LinearLayout topLevelLayout;

  @NonNull
  public final View view22;

  private RelatedHorsesBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomMessageLayout, @NonNull View dismiss,
      @NonNull NoviRecyclerView relatedHorsesRecyclerView, @NonNull LinearLayout topLevelLayout,
      @NonNull View view22) {
    this.rootView = rootView;
    this.bottomMessageLayout = bottomMessageLayout;
    this.dismiss = dismiss;
    this.relatedHorsesRecyclerView = relatedHorsesRecyclerView;
    this.topLevelLayout = topLevelLayout;
    this.view22 = view22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedHorsesBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedHorsesBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attachToRoot false makes the call return this
    // layout's root for bind instead of the parent.
    View root = inflater.inflate(R.layout.related_horses_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedHorsesBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // bottomMessageLayout is the root itself, so it cannot be missing. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, before any lookup runs.
      ConstraintLayout bottomMessageLayout = (ConstraintLayout) rootView;

      id = R.id.dismiss;
      View dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.relatedHorsesRecyclerView;
      NoviRecyclerView relatedHorsesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (relatedHorsesRecyclerView == null) {
        break missingId;
      }

      id = R.id.topLevelLayout;
      LinearLayout topLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLevelLayout == null) {
        break missingId;
      }

      // This is the last lookup: if only view22 is absent, the three earlier lookups have already
      // run and the message names view22.
      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      // rootView and bottomMessageLayout are the same object here.
      return new RelatedHorsesBottomBinding((ConstraintLayout) rootView, bottomMessageLayout,
          dismiss, relatedHorsesRecyclerView, topLevelLayout, view22);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
