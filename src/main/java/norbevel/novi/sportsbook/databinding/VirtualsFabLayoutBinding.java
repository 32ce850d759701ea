/*
 * Holds typed references to the views of the virtuals_fab_layout layout. Both inflate variants
 * inflate the layout and pass its root to bind. bind looks up each required child by id and builds
 * the holder only when all are present; otherwise it throws, naming the first id it could not
 * find.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class VirtualsFabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView fabText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout subViewLayout;

  private VirtualsFabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView, @NonNull TextView fabText, @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout subViewLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fabText = fabText;
    this.rootLayout = rootLayout;
    this.subViewLayout = subViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtualsFabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualsFabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so the root itself is what reaches
    // bind. A parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.virtuals_fab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualsFabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the missing
    // child's id, so one throw at the end serves every lookup.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fabText;
      TextView fabText = ViewBindings.findChildViewById(rootView, id);
      if (fabText == null) {
        break missingId;
      }

      // The root doubles as rootLayout, so bind needs a ConstraintLayout root; any other view
      // fails the cast.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.subViewLayout;
      ConstraintLayout subViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (subViewLayout == null) {
        break missingId;
      }

      return new VirtualsFabLayoutBinding((ConstraintLayout) rootView, cardView, fabText, rootLayout, subViewLayout);
    }
    // getResourceName turns the id kept from the failed lookup into its resource name, so the
    // message shows the layout's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
