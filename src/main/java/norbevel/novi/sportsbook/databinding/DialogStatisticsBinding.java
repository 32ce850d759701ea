/*
 * Binds the dialog_statistics layout, a ConstraintLayout root holding a Guideline, a CardView and
 * a WebView, and exposes the root again as statisticsMain. Both inflate overloads defer to bind.
 * Bind looks the three children up in order and throws NullPointerException with the first missing
 * resource name. The WebView is only located here; nothing in this class loads content into it.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class DialogStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CardView statisticsBottomSheet;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout statisticsMain;

  @NonNull
  public final WebView statisticsWebView;

  private DialogStatisticsBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull CardView statisticsBottomSheet, @NonNull ConstraintLayout statisticsMain,
      @NonNull WebView statisticsWebView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.statisticsBottomSheet = statisticsBottomSheet;
    this.statisticsMain = statisticsMain;
    this.statisticsWebView = statisticsWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The guideline is checked first, so a layout missing both it and the WebView reports
      // guideline.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.statistics_bottom_sheet;
      CardView statisticsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (statisticsBottomSheet == null) {
        break missingId;
      }

      // Cast, not looked up: a root of another type throws ClassCastException here, between the
      // CardView and WebView lookups, rather than producing a missing-ID message.
      ConstraintLayout statisticsMain = (ConstraintLayout) rootView;

      id = R.id.statistics_web_view;
      WebView statisticsWebView = ViewBindings.findChildViewById(rootView, id);
      if (statisticsWebView == null) {
        break missingId;
      }

      return new DialogStatisticsBinding((ConstraintLayout) rootView, guideline,
          statisticsBottomSheet, statisticsMain, statisticsWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
