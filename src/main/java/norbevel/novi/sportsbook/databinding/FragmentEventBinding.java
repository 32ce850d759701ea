/*
 * Collects the views of the event screen: a FrameLayout root with an AppBarLayout inside a
 * CoordinatorLayout, two header frames, a RecyclerView, a two-finger scroll overlay and three
 * included sections (loading, finished-event loader and web view), each wrapped in its own
 * binding. inflate inflates detached, attaches on request and calls bind. bind resolves ten
 * children in field order, binding each included section as soon as its root is found, and throws
 * on the first id that cannot be resolved.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.TwoFingerScrollOverlayView;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentEventBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding of an included loading layout; its views are reached through this object, not directly
   * on this binding.
   */
  @NonNull
  public final ActivityEventLoadingBinding activityLiveEventLoading;

  @NonNull
  public final CoordinatorLayout collapsingContainerView;

  /**
   * Typed as AppBarLayout and found by the collapsingWebView id; web view content is reached
   * through liveEventWebViewBinder.
   */
  @NonNull
  public final AppBarLayout collapsingWebView;

  @NonNull
  public final ViewFinishedEventLoaderBinding eventFinishedLoader;

  @NonNull
  public final FrameLayout eventLiveHeaderContainer;

  @NonNull
  public final FrameLayout eventLiveHeaderScoreboard;

  @NonNull
  public final RecyclerView liveEventRecyclerView;

  /**
   * Binding for an included web view layout, found by the liveEventWebViewBinder id.
   */
  @NonNull
  public final LayoutWebviewBinding liveEventWebViewBinder;

  @NonNull
  public final FrameLayout rootHintFrame;

  @NonNull
  public final TwoFingerScrollOverlayView twoFingerScrollOverlay;

  private FragmentEventBinding(@NonNull FrameLayout rootView,
      @NonNull ActivityEventLoadingBinding activityLiveEventLoading,
      @NonNull CoordinatorLayout collapsingContainerView,
      @NonNull AppBarLayout collapsingWebView,
      @NonNull ViewFinishedEventLoaderBinding eventFinishedLoader,
      @NonNull FrameLayout eventLiveHeaderContainer,
      @NonNull FrameLayout eventLiveHeaderScoreboard, @NonNull RecyclerView liveEventRecyclerView,
      @NonNull LayoutWebviewBinding liveEventWebViewBinder, @NonNull FrameLayout rootHintFrame,
      @NonNull TwoFingerScrollOverlayView twoFingerScrollOverlay) {
    this.rootView = rootView;
    this.activityLiveEventLoading = activityLiveEventLoading;
    this.collapsingContainerView = collapsingContainerView;
    this.collapsingWebView = collapsingWebView;
    this.eventFinishedLoader = eventFinishedLoader;
    this.eventLiveHeaderContainer = eventLiveHeaderContainer;
    this.eventLiveHeaderScoreboard = eventLiveHeaderScoreboard;
    this.liveEventRecyclerView = liveEventRecyclerView;
    this.liveEventWebViewBinder = liveEventWebViewBinder;
    this.rootHintFrame = rootHintFrame;
    this.twoFingerScrollOverlay = twoFingerScrollOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below, so the binding's root is the inflated FrameLayout whether
    // or not it is attached; requesting attachment with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a failed one it holds the id to report.
    int id;
    missingId: {
      id = R.id.activityLiveEventLoading;
      View activityLiveEventLoading = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveEventLoading == null) {
        break missingId;
      }
      // Binding the included layout here, before the remaining lookups, means a view missing
      // inside it throws from ActivityEventLoadingBinding.bind before any later id in this method
      // is checked.
      ActivityEventLoadingBinding activityLiveEventLoadingBinding = ActivityEventLoadingBinding.bind(activityLiveEventLoading);

      id = R.id.collapsingContainerView;
      CoordinatorLayout collapsingContainerView = ViewBindings.findChildViewById(rootView, id);
      if (collapsingContainerView == null) {
        break missingId;
      }

      id = R.id.collapsingWebView;
      AppBarLayout collapsingWebView = ViewBindings.findChildViewById(rootView, id);
      if (collapsingWebView == null) {
        break missingId;
      }

      id = R.id.eventFinishedLoader;
      View eventFinishedLoader = ViewBindings.findChildViewById(rootView, id);
      if (eventFinishedLoader == null) {
        break missingId;
      }
      // Same pattern as the loading section: the included root is found first, then its own
      // binding resolves that section's children.
      ViewFinishedEventLoaderBinding eventFinishedLoaderBinding = ViewFinishedEventLoaderBinding.bind(eventFinishedLoader);

      id = R.id.eventLiveHeaderContainer;
      FrameLayout eventLiveHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventLiveHeaderContainer == null) {
        break missingId;
      }

      id = R.id.eventLiveHeaderScoreboard;
      FrameLayout eventLiveHeaderScoreboard = ViewBindings.findChildViewById(rootView, id);
      if (eventLiveHeaderScoreboard == null) {
        break missingId;
      }

      id = R.id.liveEventRecyclerView;
      RecyclerView liveEventRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (liveEventRecyclerView == null) {
        break missingId;
      }

      id = R.id.liveEventWebViewBinder;
      View liveEventWebViewBinder = ViewBindings.findChildViewById(rootView, id);
      if (liveEventWebViewBinder == null) {
        break missingId;
      }
      // The web view section is bound only after liveEventRecyclerView has been found, so a
      // missing recycler is reported before any failure inside this section.
      LayoutWebviewBinding liveEventWebViewBinderBinding = LayoutWebviewBinding.bind(liveEventWebViewBinder);

      id = R.id.rootHintFrame;
      FrameLayout rootHintFrame = ViewBindings.findChildViewById(rootView, id);
      if (rootHintFrame == null) {
        break missingId;
      }

      id = R.id.twoFingerScrollOverlay;
      TwoFingerScrollOverlayView twoFingerScrollOverlay = ViewBindings.findChildViewById(rootView, id);
      if (twoFingerScrollOverlay == null) {
        break missingId;
      }

      // Every lookup above succeeded; the root is cast to FrameLayout, so a layout with another
      // root type fails here with ClassCastException.
      return new FragmentEventBinding((FrameLayout) rootView, activityLiveEventLoadingBinding,
          collapsingContainerView, collapsingWebView, eventFinishedLoaderBinding,
          eventLiveHeaderContainer, eventLiveHeaderScoreboard, liveEventRecyclerView,
          liveEventWebViewBinderBinding, rootHintFrame, twoFingerScrollOverlay);
    }
    // Example: if rootHintFrame is missing but the eight lookups before it pass, id holds
    // R.id.rootHintFrame and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
