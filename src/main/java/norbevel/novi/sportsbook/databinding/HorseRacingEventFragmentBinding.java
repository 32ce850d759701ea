/*
 * Binds the horse_racing_event_fragment layout. Its FrameLayout root holds a coordinator
 * container, an AppBarLayout, a header container with a view stub, an event list, an included web
 * view section and a two-finger scroll overlay. inflate creates the tree and passes it to bind,
 * which resolves the children in order and throws on the first absent one. The included section is
 * wrapped in a LayoutWebviewBinding rather than stored as a raw view. The stub is captured by
 * lookup, so bind has to run before that stub is inflated.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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

public final class HorseRacingEventFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout collapsingContainerView;

  @NonNull
  public final AppBarLayout collapsingWebView;

  @NonNull
  public final FrameLayout eventLiveHeaderContainer;

  /**
   * Refers to the stub object itself; once the stub is inflated, this reference no longer sits in
   * the view tree.
   */
  @NonNull
  public final ViewStub eventLiveHeaderStubHorses;

  @NonNull
  public final RecyclerView liveEventRecyclerView;

  /**
   * Holds the binding built from the included view, not the view itself.
   */
  @NonNull
  public final LayoutWebviewBinding liveEventWebViewBinder;

  @NonNull
  public final TwoFingerScrollOverlayView twoFingerScrollOverlay;

  private HorseRacingEventFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout collapsingContainerView,
      @NonNull AppBarLayout collapsingWebView, @NonNull FrameLayout eventLiveHeaderContainer,
      @NonNull ViewStub eventLiveHeaderStubHorses, @NonNull RecyclerView liveEventRecyclerView,
      @NonNull LayoutWebviewBinding liveEventWebViewBinder,
      @NonNull TwoFingerScrollOverlayView twoFingerScrollOverlay) {
    this.rootView = rootView;
    this.collapsingContainerView = collapsingContainerView;
    this.collapsingWebView = collapsingWebView;
    this.eventLiveHeaderContainer = eventLiveHeaderContainer;
    this.eventLiveHeaderStubHorses = eventLiveHeaderStubHorses;
    this.liveEventRecyclerView = liveEventRecyclerView;
    this.liveEventWebViewBinder = liveEventWebViewBinder;
    this.twoFingerScrollOverlay = twoFingerScrollOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorseRacingEventFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorseRacingEventFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens next, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.horse_racing_event_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorseRacingEventFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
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

      id = R.id.eventLiveHeaderContainer;
      FrameLayout eventLiveHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventLiveHeaderContainer == null) {
        break missingId;
      }

      id = R.id.eventLiveHeaderStubHorses;
      // Found only while the stub is still in the tree. An inflated ViewStub is replaced in its
      // parent, so binding after that reports this id as missing.
      ViewStub eventLiveHeaderStubHorses = ViewBindings.findChildViewById(rootView, id);
      if (eventLiveHeaderStubHorses == null) {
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
      // The included root is passed to LayoutWebviewBinding.bind, and any exception from it leaves
      // this method directly. It runs before twoFingerScrollOverlay is checked, so a problem in
      // the included section is reported first.
      LayoutWebviewBinding binding_liveEventWebViewBinder = LayoutWebviewBinding.bind(liveEventWebViewBinder);

      id = R.id.twoFingerScrollOverlay;
      TwoFingerScrollOverlayView twoFingerScrollOverlay = ViewBindings.findChildViewById(rootView, id);
      if (twoFingerScrollOverlay == null) {
        break missingId;
      }

      return new HorseRacingEventFragmentBinding((FrameLayout) rootView, collapsingContainerView,
          collapsingWebView, eventLiveHeaderContainer, eventLiveHeaderStubHorses,
          liveEventRecyclerView, binding_liveEventWebViewBinder, twoFingerScrollOverlay);
    }
    // For example, if only twoFingerScrollOverlay is absent, id still holds
    // R.id.twoFingerScrollOverlay, and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
