/*
 * Binds the maintenance page layout: a top image, a title, a description and an action button
 * under a ConstraintLayout root. Inflate creates the view tree and bind resolves the four children
 * by id. The private constructor runs only after every child is found, so a binding is never built
 * with a missing view.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class FragmentMaintenancePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topImage;

  private FragmentMaintenancePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionButton, @NonNull TextView description, @NonNull TextView title,
      @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.description = description;
    this.title = title;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenancePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenancePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches separately, so bind receives the
    // layout's root in both cases. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_maintenance_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenancePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is set before each lookup, so the throw below reports the first missing view in the
    // order action_button, description, title, top_image.
    missingId: {
      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other type fails this cast.
      return new FragmentMaintenancePageBinding((ConstraintLayout) rootView, actionButton,
          description, title, topImage);
    }
    // Builds the message from the resource name of whichever id failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
