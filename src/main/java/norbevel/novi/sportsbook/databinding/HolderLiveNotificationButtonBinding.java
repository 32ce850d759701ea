/*
 * Binds the holder_live_notification_button layout, a ConstraintLayout root with one caption
 * TextView. It is the switchless counterpart of the live notification holder. The caption is the
 * only child that is looked up. parentViewContainer is simply the root cast to ConstraintLayout,
 * so bind can fail only on a missing caption or on a root of the wrong type.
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

public final class HolderLiveNotificationButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView liveNotificationCaption;

  @NonNull
  public final ConstraintLayout parentViewContainer;

  private HolderLiveNotificationButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView liveNotificationCaption,
      @NonNull ConstraintLayout parentViewContainer) {
    this.rootView = rootView;
    this.liveNotificationCaption = liveNotificationCaption;
    this.parentViewContainer = parentViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLiveNotificationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLiveNotificationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the layout detached so the inflater returns the root; addView then attaches it by
    // hand, and only when the caller asks.
    View root = inflater.inflate(R.layout.holder_live_notification_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLiveNotificationButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it turns out missing.
    int id;
    // One lookup, so a failure here always reports liveNotificationCaption.
    missingId: {
      id = R.id.liveNotificationCaption;
      TextView liveNotificationCaption = ViewBindings.findChildViewById(rootView, R.id.liveNotificationCaption);
      if (liveNotificationCaption == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout parentViewContainer = (ConstraintLayout) rootView;

      return new HolderLiveNotificationButtonBinding((ConstraintLayout) rootView,
          liveNotificationCaption, parentViewContainer);
    }
    // Builds the readable resource name of the missing id for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
