/*
 * Gives typed access to the four child views of the view_finished_event_loader layout, whose root
 * is a ConstraintLayout. inflate creates the tree, adds it to a parent on request, and then calls
 * bind. bind can also be called directly on a view that is already inflated. It checks each child
 * in order and throws with the id of the first one that is missing.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewFinishedEventLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eventFinishedCompetitors;

  @NonNull
  public final ProgressBar eventFinishedProgressBar;

  @NonNull
  public final ImageView tooltipInfoImg;

  @NonNull
  public final TextView tooltipInfoTxt;

  /**
   * Private, so every instance comes from bind, and each field has been checked for null first.
   */
  private ViewFinishedEventLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eventFinishedCompetitors,
      @NonNull ProgressBar eventFinishedProgressBar, @NonNull ImageView tooltipInfoImg,
      @NonNull TextView tooltipInfoTxt) {
    this.rootView = rootView;
    this.eventFinishedCompetitors = eventFinishedCompetitors;
    this.eventFinishedProgressBar = eventFinishedProgressBar;
    this.tooltipInfoImg = tooltipInfoImg;
    this.tooltipInfoTxt = tooltipInfoTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFinishedEventLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFinishedEventLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout must contain all four ids; parent may be null only when attachToParent is false,
    // since addView is then called on it directly.
    View root = inflater.inflate(R.layout.view_finished_event_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFinishedEventLoaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // Example: if tooltipInfoImg is missing, the first two lookups succeed, id becomes
    // R.id.tooltipInfoImg, the break skips tooltipInfoTxt, and the message names tooltipInfoImg.
    missingId: {
      id = R.id.eventFinishedCompetitors;
      TextView eventFinishedCompetitors = ViewBindings.findChildViewById(rootView, id);
      if (eventFinishedCompetitors == null) {
        break missingId;
      }

      id = R.id.eventFinishedProgressBar;
      ProgressBar eventFinishedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (eventFinishedProgressBar == null) {
        break missingId;
      }

      id = R.id.tooltipInfoImg;
      ImageView tooltipInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (tooltipInfoImg == null) {
        break missingId;
      }

      id = R.id.tooltipInfoTxt;
      TextView tooltipInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (tooltipInfoTxt == null) {
        break missingId;
      }

      // This cast expects the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ViewFinishedEventLoaderBinding((ConstraintLayout) rootView, eventFinishedCompetitors,
          eventFinishedProgressBar, tooltipInfoImg, tooltipInfoTxt);
    }
    // id is the last one tried, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
