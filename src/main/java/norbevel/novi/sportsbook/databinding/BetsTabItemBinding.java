/*
 * Binds the bets_tab_item layout, giving typed access to a caption TextView and a
 * userBetsBetsCount TextView under a ConstraintLayout root. inflate creates the tree and passes it
 * to bind, which resolves both ids in order and throws a NullPointerException naming the first one
 * absent. The two fields and ids are the same as in BetsOpenClosedCounterBinding, but the root
 * type differs.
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

public final class BetsTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView userBetsBetsCount;

  private BetsTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption,
      @NonNull TextView userBetsBetsCount) {
    this.rootView = rootView;
    this.caption = caption;
    this.userBetsBetsCount = userBetsBetsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetsTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetsTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; when attachToParent is true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bets_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetsTabItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // Reached only if caption was found; id now holds this view's id, so a miss here reports
      // userBetsBetsCount.
      id = R.id.userBetsBetsCount;
      TextView userBetsBetsCount = ViewBindings.findChildViewById(rootView, id);
      if (userBetsBetsCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new BetsTabItemBinding((ConstraintLayout) rootView, caption, userBetsBetsCount);
    }
    // Builds the message from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
