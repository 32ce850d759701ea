/*
 * Binds the event loading layout, which exposes only its ScrollView root. Both inflate methods end
 * in bind, which does no child lookups.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import norbevel.novi.sportsbook.R;

public final class ActivityEventLoadingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ActivityEventLoadingBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater never attaches, so bind always receives the ScrollView itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_event_loading, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventLoadingBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException named rootView; a root that is not a
    // ScrollView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityEventLoadingBinding((ScrollView) rootView);
  }
}
