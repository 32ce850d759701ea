/*
 * Inflates the holder_info_model layout and binds its title, description and a RecyclerView named
 * recyclerInfos under a ConstraintLayout root. inflate creates the tree and delegates to bind,
 * which resolves each child in turn. The result is a binding whose fields are all non-null, or a
 * NullPointerException naming the first id that is absent. The RecyclerView is only referenced
 * here; no adapter or layout manager is set.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderInfoModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView recyclerInfos;

  @NonNull
  public final TextView title;

  private HolderInfoModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull RecyclerView recyclerInfos, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.recyclerInfos = recyclerInfos;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderInfoModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderInfoModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params. When attachToParent is
    // true, the root is added by addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.holder_info_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderInfoModelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for the error message. With recyclerInfos alone absent, description
    // resolves first, then id becomes R.id.recyclerInfos and the break reports that name.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.recyclerInfos;
      RecyclerView recyclerInfos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInfos == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; the cast throws ClassCastException otherwise,
      // before any field is set.
      return new HolderInfoModelBinding((ConstraintLayout) rootView, description, recyclerInfos,
          title);
    }
    // Reached only through a break, so id holds the last value assigned before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
