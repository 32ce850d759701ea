/*
 * Binds the horse racing event header layout, whose root is a VelbetecEventLiveHeaderHorses view.
 * The root is exposed both through getRoot and through a public field, and bind does no child
 * lookups.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderHorses;

public final class ActivityEventHeaderHorsesBinding implements ViewBinding {
  @NonNull
  private final VelbetecEventLiveHeaderHorses rootView;

  /**
   * The same instance that getRoot returns, since bind passes the one cast view as both
   * constructor arguments.
   */
  @NonNull
  public final VelbetecEventLiveHeaderHorses activityEventBindersHeader;

  private ActivityEventHeaderHorsesBinding(@NonNull VelbetecEventLiveHeaderHorses rootView,
      @NonNull VelbetecEventLiveHeaderHorses activityEventBindersHeader) {
    this.rootView = rootView;
    this.activityEventBindersHeader = activityEventBindersHeader;
  }

  @Override
  @NonNull
  public VelbetecEventLiveHeaderHorses getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventHeaderHorsesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventHeaderHorsesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated without attaching, so that bind receives the header view rather than the parent;
    // attaching is done by addView when requested.
    View root = inflater.inflate(R.layout.activity_event_header_horses, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventHeaderHorsesBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException named rootView; a root of any other type
    // fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    VelbetecEventLiveHeaderHorses viewRoot = (VelbetecEventLiveHeaderHorses) rootView;

    return new ActivityEventHeaderHorsesBinding((VelbetecEventLiveHeaderHorses) rootView, viewRoot);
  }
}
