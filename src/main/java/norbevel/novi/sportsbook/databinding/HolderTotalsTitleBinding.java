/*
 * Binds the holder_totals_title layout, holding the champion, score and seasson text views and the
 * ConstraintLayout root. inflate creates the views and passes the root to bind, which finds each
 * child by id and throws on the first one missing. So a returned instance has all three fields
 * set.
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

public final class HolderTotalsTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView champion;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView seasson;

  private HolderTotalsTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView champion,
      @NonNull TextView score, @NonNull TextView seasson) {
    this.rootView = rootView;
    this.champion = champion;
    this.score = score;
    this.seasson = seasson;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTotalsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTotalsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attachment happens below and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.holder_totals_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTotalsTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in the order champion, score, seasson. For example, with score and seasson
    // both absent, the message names score.
    missingId: {
      id = R.id.champion;
      TextView champion = ViewBindings.findChildViewById(rootView, id);
      if (champion == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.seasson;
      TextView seasson = ViewBindings.findChildViewById(rootView, id);
      if (seasson == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new HolderTotalsTitleBinding((ConstraintLayout) rootView, champion, score, seasson);
    }
    // getResourceName renders the int id as package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
