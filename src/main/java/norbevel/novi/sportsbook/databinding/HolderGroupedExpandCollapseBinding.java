/*
 * Turns an inflated holder_grouped_expand_collapse layout into an object with typed fields for a
 * caption TextView, an ImageView and a LinearLayoutCompat. Either inflate overload creates the
 * root and passes it to bind, which can also be used on its own with a root inflated elsewhere.
 * bind resolves the three ids in order and returns only when all are present. Otherwise it throws
 * a NullPointerException carrying the resource name of the first id missing.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderGroupedExpandCollapseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupCaption;

  @NonNull
  public final ImageView groupExpandCollapseIcon;

  @NonNull
  public final LinearLayoutCompat groupExpandCollapseLayout;

  private HolderGroupedExpandCollapseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupCaption, @NonNull ImageView groupExpandCollapseIcon,
      @NonNull LinearLayoutCompat groupExpandCollapseLayout) {
    this.rootView = rootView;
    this.groupCaption = groupCaption;
    this.groupExpandCollapseIcon = groupExpandCollapseIcon;
    this.groupExpandCollapseLayout = groupExpandCollapseLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGroupedExpandCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot build layout params for the root from its XML
    // attributes, so the root is returned detached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGroupedExpandCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_grouped_expand_collapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGroupedExpandCollapseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.groupCaption;
      TextView groupCaption = ViewBindings.findChildViewById(rootView, id);
      if (groupCaption == null) {
        break missingId;
      }

      id = R.id.groupExpandCollapseIcon;
      ImageView groupExpandCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupExpandCollapseIcon == null) {
        break missingId;
      }

      id = R.id.groupExpandCollapseLayout;
      // The lookup result is cast to LinearLayoutCompat without a check, so a view of another
      // class under this id fails here with a ClassCastException rather than the missing-id error.
      LinearLayoutCompat groupExpandCollapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupExpandCollapseLayout == null) {
        break missingId;
      }

      return new HolderGroupedExpandCollapseBinding((ConstraintLayout) rootView, groupCaption,
          groupExpandCollapseIcon, groupExpandCollapseLayout);
    }
    // getResourceName yields the full package:type/entry form of the id, such as
    // <package>:id/groupCaption when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
