/*
 * Wraps the activity_bet_radio_loading layout, whose root is a RelativeLayout with no child views
 * exposed. Inflating or binding yields a holder that offers only getRoot.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import norbevel.novi.sportsbook.R;

public final class ActivityBetRadioLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root is the only state held.
   */
  private ActivityBetRadioLoadingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBetRadioLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBetRadioLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches if asked, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_bet_radio_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBetRadioLoadingBinding bind(@NonNull View rootView) {
    // Since no child lookups happen here, this explicit check is the only validation. It names the
    // parameter in the exception message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a RelativeLayout.
    // ActivityBetRadioBinding relies on this when it binds its included loading layout.
    return new ActivityBetRadioLoadingBinding((RelativeLayout) rootView);
  }
}
