/*
 * Binds the holder_live_notification layout, a ConstraintLayout holding a caption TextView and a
 * SwitchCompat. The caption and switch are looked up as children. parentViewContainer is the root
 * itself, so it needs no lookup and cannot be reported missing. Both inflate overloads end in
 * bind, which returns the binding or throws when the caption or switch is absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderLiveNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView liveNotificationCaption;

  @NonNull
  public final SwitchCompat liveNotificationSwitch;

  @NonNull
  public final ConstraintLayout parentViewContainer;

  private HolderLiveNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView liveNotificationCaption,
      @NonNull SwitchCompat liveNotificationSwitch,
      @NonNull ConstraintLayout parentViewContainer) {
    this.rootView = rootView;
    this.liveNotificationCaption = liveNotificationCaption;
    this.liveNotificationSwitch = liveNotificationSwitch;
    this.parentViewContainer = parentViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLiveNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLiveNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the ConstraintLayout root that bind
    // expects; a requested attach happens afterwards through addView.
    View root = inflater.inflate(R.layout.holder_live_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLiveNotificationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it turns out missing.
    int id;
    // Only the caption and the switch are looked up, in that order, so only those two ids can ever
    // reach the exception message.
    missingId: {
      id = R.id.liveNotificationCaption;
      TextView liveNotificationCaption = ViewBindings.findChildViewById(rootView, R.id.liveNotificationCaption);
      if (liveNotificationCaption == null) {
        break missingId;
      }

      id = R.id.liveNotificationSwitch;
      SwitchCompat liveNotificationSwitch = ViewBindings.findChildViewById(rootView, R.id.liveNotificationSwitch);
      if (liveNotificationSwitch == null) {
        break missingId;
      }

      // Needs no lookup because the root itself carries this role; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout parentViewContainer = (ConstraintLayout) rootView;

      return new HolderLiveNotificationBinding((ConstraintLayout) rootView, liveNotificationCaption,
          liveNotificationSwitch, parentViewContainer);
    }
    // Maps the missing id to its resource name, such as one ending in id/liveNotificationSwitch,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
