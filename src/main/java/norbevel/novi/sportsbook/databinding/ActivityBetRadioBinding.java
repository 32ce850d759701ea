/*
 * Wraps the activity_bet_radio layout, giving typed access to a logo, chat and schedule text
 * views, a day tab strip, a schedule container, a VelbetecViewPager and three included layouts.
 * inflate builds the tree and calls bind. bind walks the ids in a fixed order. Each included
 * layout is found as a plain View and passed to its own binding's bind, and that nested binding is
 * stored on this holder. The first missing id stops the walk with an error naming it; otherwise
 * all nine parts are wired into an immutable holder.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.VelbetecViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ActivityBetRadioBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built by ActivityBetRadioLoadingBinding.bind, which casts the found view to
   * RelativeLayout. The included layout's root must therefore be a RelativeLayout.
   */
  @NonNull
  public final ActivityBetRadioLoadingBinding betRadioLoadingLayout;

  @NonNull
  public final ImageView betRadioLogo;

  /**
   * Holds the nested toolbar binding rather than a View.
   */
  @NonNull
  public final ViewCommonToolbarBinding betRadioToolbar;

  @NonNull
  public final TextView radioChatTextView;

  /**
   * Holds the nested stream binding, built from the view found under R.id.radioStream.
   */
  @NonNull
  public final LayoutBetRadioStreamBinding radioStream;

  @NonNull
  public final TabLayout scheduleDaysTabLayout;

  @NonNull
  public final LinearLayout scheduleLinearLayout;

  @NonNull
  public final TextView scheduleTextView;

  /**
   * The lookup is typed to VelbetecViewPager. If the layout holds another view class under this id,
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final VelbetecViewPager scheduleViewPager;

  private ActivityBetRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityBetRadioLoadingBinding betRadioLoadingLayout,
      @NonNull ImageView betRadioLogo, @NonNull ViewCommonToolbarBinding betRadioToolbar,
      @NonNull TextView radioChatTextView, @NonNull LayoutBetRadioStreamBinding radioStream,
      @NonNull TabLayout scheduleDaysTabLayout, @NonNull LinearLayout scheduleLinearLayout,
      @NonNull TextView scheduleTextView, @NonNull VelbetecViewPager scheduleViewPager) {
    this.rootView = rootView;
    this.betRadioLoadingLayout = betRadioLoadingLayout;
    this.betRadioLogo = betRadioLogo;
    this.betRadioToolbar = betRadioToolbar;
    this.radioChatTextView = radioChatTextView;
    this.radioStream = radioStream;
    this.scheduleDaysTabLayout = scheduleDaysTabLayout;
    this.scheduleLinearLayout = scheduleLinearLayout;
    this.scheduleTextView = scheduleTextView;
    this.scheduleViewPager = scheduleViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBetRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBetRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand, so the returned root is the layout's top
    // view.
    View root = inflater.inflate(R.layout.activity_bet_radio, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBetRadioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in `id` for the error message.
    int id;
    missingId: {
      // This is the first of nine ids. If it is absent, `id` holds R.id.betRadioLoadingLayout and
      // nothing else is searched.
      id = R.id.betRadioLoadingLayout;
      View betRadioLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (betRadioLoadingLayout == null) {
        break missingId;
      }
      // Creating the nested binding before the next lookup means that a non-RelativeLayout loading
      // root throws ClassCastException here, ahead of any check on betRadioLogo and the later ids.
      ActivityBetRadioLoadingBinding binding_betRadioLoadingLayout = ActivityBetRadioLoadingBinding.bind(betRadioLoadingLayout);

      id = R.id.betRadioLogo;
      ImageView betRadioLogo = ViewBindings.findChildViewById(rootView, id);
      if (betRadioLogo == null) {
        break missingId;
      }

      id = R.id.betRadioToolbar;
      View betRadioToolbar = ViewBindings.findChildViewById(rootView, id);
      if (betRadioToolbar == null) {
        break missingId;
      }
      // The nested bind runs in sequence with the lookups, so an exception from it surfaces before
      // any missing-view error for radioChatTextView onward.
      ViewCommonToolbarBinding binding_betRadioToolbar = ViewCommonToolbarBinding.bind(betRadioToolbar);

      id = R.id.radioChatTextView;
      TextView radioChatTextView = ViewBindings.findChildViewById(rootView, id);
      if (radioChatTextView == null) {
        break missingId;
      }

      id = R.id.radioStream;
      View radioStream = ViewBindings.findChildViewById(rootView, id);
      if (radioStream == null) {
        break missingId;
      }
      // This is the third and last nested binding. After it, the remaining lookups are plain typed
      // views.
      LayoutBetRadioStreamBinding binding_radioStream = LayoutBetRadioStreamBinding.bind(radioStream);

      id = R.id.scheduleDaysTabLayout;
      // TabLayout is the Material tabs widget, and the view under this id must be that class for
      // the assignment to succeed.
      TabLayout scheduleDaysTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDaysTabLayout == null) {
        break missingId;
      }

      id = R.id.scheduleLinearLayout;
      LinearLayout scheduleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLinearLayout == null) {
        break missingId;
      }

      id = R.id.scheduleTextView;
      TextView scheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTextView == null) {
        break missingId;
      }

      id = R.id.scheduleViewPager;
      VelbetecViewPager scheduleViewPager = ViewBindings.findChildViewById(rootView, id);
      if (scheduleViewPager == null) {
        break missingId;
      }

      // Reached only when all six direct lookups and all three included lookups return non-null.
      // The nested bindings, not the raw included views, are passed in.
      return new ActivityBetRadioBinding((ConstraintLayout) rootView, binding_betRadioLoadingLayout,
          betRadioLogo, binding_betRadioToolbar, radioChatTextView, binding_radioStream,
          scheduleDaysTabLayout, scheduleLinearLayout, scheduleTextView, scheduleViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
