/*
 * Wraps the holder_user_bets_title_bet_count layout, a LinearLayoutCompat root holding two
 * TextViews, caption and userBetsBetsCount. Either inflate overload creates the view tree and
 * hands it to bind. bind looks up both children by id and returns an instance that keeps direct
 * references to them, so callers need no repeated lookups.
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

public final class HolderUserBetsTitleBetCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView userBetsBetsCount;

  private HolderUserBetsTitleBetCountBinding(@NonNull LinearLayoutCompat rootView,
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
  public static HolderUserBetsTitleBetCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsTitleBetCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params for the root, and
    // the next line attaches only on request; a true flag with a null parent fails in addView with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.holder_user_bets_title_bet_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsTitleBetCountBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this labeled block leaves id
    // naming the first missing view, which the message below reports by resource name.
    missingId: {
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

      return new HolderUserBetsTitleBetCountBinding((LinearLayoutCompat) rootView, caption,
          userBetsBetsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
