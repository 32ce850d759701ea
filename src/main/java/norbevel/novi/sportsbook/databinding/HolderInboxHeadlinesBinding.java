/*
 * Binds the holder_inbox_headlines layout, a ConstraintLayout root with one required TextView,
 * inboxHeadline. inflate builds the tree and passes it to bind. bind returns the binding, or
 * throws naming the id if the text view is missing.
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

public final class HolderInboxHeadlinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inboxHeadline;

  private HolderInboxHeadlinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView inboxHeadline) {
    this.rootView = rootView;
    this.inboxHeadline = inboxHeadline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderInboxHeadlinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws when addView is called.
   */
  @NonNull
  public static HolderInboxHeadlinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_inbox_headlines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderInboxHeadlinesBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup sits inside this block, so a break always reports R.id.inboxHeadline.
    missingId: {
      id = R.id.inboxHeadline;
      TextView inboxHeadline = ViewBindings.findChildViewById(rootView, id);
      if (inboxHeadline == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing headline is reported before
      // any wrong root type.
      return new HolderInboxHeadlinesBinding((ConstraintLayout) rootView, inboxHeadline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
