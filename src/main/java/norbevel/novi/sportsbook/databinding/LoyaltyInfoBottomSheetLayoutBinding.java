/*
 * Binds loyalty_info_bottom_sheet_layout: a ConstraintLayout root holding a handle layout, a
 * dismiss view, an included loading layout, a Guideline and a WebViewWithCustomHeader. bind
 * resolves five children by ID, stores the root a second time as fragmentContainerView, and wraps
 * the included loading view in an ActivityBetRadioLoadingBinding. If any lookup fails, bind
 * returns no binding and instead throws a NullPointerException naming the first missing ID.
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

public final class LoyaltyInfoBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetHandle;

  /**
   * Kept as a plain View, so any view class under R.id.dismiss is accepted.
   */
  @NonNull
  public final View dismiss;

  /**
   * The same object as rootView; both fields refer to the one root.
   */
  @NonNull
  public final ConstraintLayout fragmentContainerView;

  /**
   * A nested binding over the included view, not the view itself.
   */
  @NonNull
  public final ActivityBetRadioLoadingBinding loadingView;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final WebViewWithCustomHeader webView;

  private LoyaltyInfoBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static LoyaltyInfoBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyInfoBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. Attachment happens only through addView below, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.loyalty_info_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyInfoBottomSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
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

      // Taken from the root rather than searched for, because findChildViewById checks only the
      // root's descendants and could not return the root. Because no lookup happens here, its
      // place between the lookups does not change which ID is reported.
      ConstraintLayout fragmentContainerView = (ConstraintLayout) rootView;

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // If ActivityBetRadioLoadingBinding.bind throws, that exception propagates as it is. The
      // message below covers only the lookups in this method.
      ActivityBetRadioLoadingBinding binding_loadingView = ActivityBetRadioLoadingBinding.bind(loadingView);

      id = R.id.topGuide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.webView;
      // This is the last lookup, so reaching the constructor means all five children were found.
      WebViewWithCustomHeader webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new LoyaltyInfoBottomSheetLayoutBinding((ConstraintLayout) rootView, bottomSheetHandle,
          dismiss, fragmentContainerView, binding_loadingView, topGuide, webView);
    }
    // id still holds whichever of the five IDs returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
