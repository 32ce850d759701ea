/*
 * Gives typed access to the views of one LinearLayout row showing corners, yellow cards and an
 * xGoals group, so callers look each view up only once. Both inflate overloads end in bind. bind
 * resolves all seven children, fails on the first one that is absent, and only then builds the
 * holder, whose fields are final.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewEventLiveDetailsInfoBinding implements ViewBinding {
  /**
   * Same instance that getRoot returns. The root passed to bind must be a LinearLayout, or the
   * cast at construction throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView corners;

  @NonNull
  public final ImageView cornersImage;

  @NonNull
  public final TextView xGoals;

  @NonNull
  public final LinearLayout xGoalsLayout;

  @NonNull
  public final TextView xGoalsValue;

  @NonNull
  public final TextView yellowCards;

  @NonNull
  public final ImageView yellowCardsImage;

  private ViewEventLiveDetailsInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView corners,
      @NonNull ImageView cornersImage, @NonNull TextView xGoals,
      @NonNull LinearLayout xGoalsLayout, @NonNull TextView xGoalsValue,
      @NonNull TextView yellowCards, @NonNull ImageView yellowCardsImage) {
    this.rootView = rootView;
    this.corners = corners;
    this.cornersImage = cornersImage;
    this.xGoals = xGoals;
    this.xGoalsLayout = xGoalsLayout;
    this.xGoalsValue = xGoalsValue;
    this.yellowCards = yellowCards;
    this.yellowCardsImage = yellowCardsImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventLiveDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only supplies layout params. Attaching happens separately
    // below, which keeps the inflated view, not the parent, as what gets bound.
    View root = inflater.inflate(R.layout.view_event_live_details_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a non-null parent is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveDetailsInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the null check, so a break leaves id holding the first view
    // not found. Lookups run in field order: if both cornersImage and xGoals are absent, the error
    // names cornersImage.
    missingId: {
      id = R.id.corners;
      TextView corners = ViewBindings.findChildViewById(rootView, id);
      if (corners == null) {
        break missingId;
      }

      id = R.id.cornersImage;
      ImageView cornersImage = ViewBindings.findChildViewById(rootView, id);
      if (cornersImage == null) {
        break missingId;
      }

      id = R.id.xGoals;
      TextView xGoals = ViewBindings.findChildViewById(rootView, id);
      if (xGoals == null) {
        break missingId;
      }

      id = R.id.xGoalsLayout;
      LinearLayout xGoalsLayout = ViewBindings.findChildViewById(rootView, id);
      if (xGoalsLayout == null) {
        break missingId;
      }

      id = R.id.xGoalsValue;
      TextView xGoalsValue = ViewBindings.findChildViewById(rootView, id);
      if (xGoalsValue == null) {
        break missingId;
      }

      id = R.id.yellowCards;
      TextView yellowCards = ViewBindings.findChildViewById(rootView, id);
      if (yellowCards == null) {
        break missingId;
      }

      id = R.id.yellowCardsImage;
      ImageView yellowCardsImage = ViewBindings.findChildViewById(rootView, id);
      if (yellowCardsImage == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root itself is cast here rather than
      // looked up.
      return new ViewEventLiveDetailsInfoBinding((LinearLayout) rootView, corners, cornersImage,
          xGoals, xGoalsLayout, xGoalsValue, yellowCards, yellowCardsImage);
    }
    // Turns the numeric id into its full resource name, so the message shows the xGoals entry
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
