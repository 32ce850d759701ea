/*
 * Binds the views of the flash_bets_bottom_sheet layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload creates the view tree and passes its root to
 * bind. bind finds each required child by id in a fixed order, wraps the loading child in its own
 * ActivityBetRadioLoadingBinding, and builds the immutable holder. If a required view is absent,
 * binding stops with an exception naming its resource.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.webview.WebViewWithCustomHeader;

public final class FlashBetsBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated tree; fragmentContainerView refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetHandle;

  @NonNull
  public final View dismiss;

  @NonNull
  public final ConstraintLayout fragmentContainerView;

  /**
   * Nested binding over the included loading view, not the raw View.
   */
  @NonNull
  public final ActivityBetRadioLoadingBinding loadingView;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final WebViewWithCustomHeader webView;

  private FlashBetsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetHandle, @NonNull View dismiss,
      @NonNull ConstraintLayout fragmentContainerView,
      @NonNull ActivityBetRadioLoadingBinding loadingView, @NonNull Guideline topGuide,
      @NonNull WebViewWithCustomHeader webView) {
    this.rootView = rootView;
    this.bottomSheetHandle = bottomSheetHandle;
    this.dismiss = dismiss;
    this.fragmentContainerView = fragmentContainerView;
    this.loadingView = loadingView;
    this.topGuide = topGuide;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashBetsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container, and the tree
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashBetsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching happens
    // separately below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.flash_bets_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashBetsBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    // id keeps the last id tried, so the message names only the first missing view in this order,
    // and later views are not checked.
    missingId: {
      id = R.id.bottomSheetHandle;
      ConstraintLayout bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }

      id = R.id.dismiss;
      View dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      // The root itself serves as this view, since findChildViewById looks below the root. A root
      // that is not a ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout fragmentContainerView = (ConstraintLayout) rootView;

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The found view is handed to the nested binding before topGuide and webView are looked up.
      ActivityBetRadioLoadingBinding binding_loadingView = ActivityBetRadioLoadingBinding.bind(loadingView);

      id = R.id.topGuide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.webView;
      WebViewWithCustomHeader webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FlashBetsBottomSheetBinding((ConstraintLayout) rootView, bottomSheetHandle, dismiss,
          fragmentContainerView, binding_loadingView, topGuide, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
