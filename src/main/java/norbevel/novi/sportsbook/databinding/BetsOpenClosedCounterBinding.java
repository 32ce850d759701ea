/*
 * Binds the bets_open_closed_counter layout, a LinearLayoutCompat root holding a caption TextView
 * and a count TextView. inflate builds the tree and calls bind, which finds both views by id and
 * throws naming the first one missing. The fields and ids match BetsTabItemBinding, but the root
 * type differs, so the two classes are not interchangeable.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class BetsOpenClosedCounterBinding implements ViewBinding {
  /**
   * The root here is a LinearLayoutCompat, and getRoot returns that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView userBetsBetsCount;

  private BetsOpenClosedCounterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView caption, @NonNull TextView userBetsBetsCount) {
    this.rootView = rootView;
    this.caption = caption;
    this.userBetsBetsCount = userBetsBetsCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BetsOpenClosedCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetsOpenClosedCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the layout root; when attachToParent is true
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.bets_open_closed_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetsOpenClosedCounterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // caption is checked before userBetsBetsCount, so if both are missing the message names
      // caption.
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.userBetsBetsCount;
      TextView userBetsBetsCount = ViewBindings.findChildViewById(rootView, id);
      if (userBetsBetsCount == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, otherwise the cast throws ClassCastException.
      return new BetsOpenClosedCounterBinding((LinearLayoutCompat) rootView, caption,
          userBetsBetsCount);
    }
    // Reached only through a break; resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
