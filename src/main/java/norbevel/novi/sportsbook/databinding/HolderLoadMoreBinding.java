/*
 * Binds the holder_load_more layout, a ConstraintLayout root that contains one Button with id
 * loadMoreButton. Both inflate overloads create the view and then call bind. bind finds the button
 * once and stores it, so holders can attach listeners through loadMoreButton without searching
 * again.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderLoadMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button loadMoreButton;

  private HolderLoadMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button loadMoreButton) {
    this.rootView = rootView;
    this.loadMoreButton = loadMoreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false for attaching so the returned view is the ConstraintLayout root bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.holder_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLoadMoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it turns out missing.
    int id;
    // Only loadMoreButton is looked up, so it is the only name the exception can report.
    missingId: {
      id = R.id.loadMoreButton;
      Button loadMoreButton = ViewBindings.findChildViewById(rootView, R.id.loadMoreButton);
      if (loadMoreButton == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HolderLoadMoreBinding((ConstraintLayout) rootView, loadMoreButton);
    }
    // Turns the id into its resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
