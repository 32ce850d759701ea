/*
 * Gives typed access to the holder_filter_match_date layout, whose only bound child is the
 * event_date TextView under a ConstraintLayout root. inflate builds the tree and delegates to
 * bind, which finds event_date and throws with its resource name if it is absent.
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

public final class HolderFilterMatchDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eventDate;

  private HolderFilterMatchDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eventDate) {
    this.rootView = rootView;
    this.eventDate = eventDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFilterMatchDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderFilterMatchDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated layout itself. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.holder_filter_match_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderFilterMatchDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.event_date;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup succeeds, so a root of the wrong type
      // surfaces as a ClassCastException rather than the missing-id error.
      return new HolderFilterMatchDateBinding((ConstraintLayout) rootView, eventDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
