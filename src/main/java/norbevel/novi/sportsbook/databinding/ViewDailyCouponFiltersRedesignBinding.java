/*
 * Holds typed references to the views of the daily coupon filter layout, so callers can reach the
 * time-filter spinner, the market tuner controls, the odds card and the time-range list without
 * looking each one up again. Both inflate overloads create the layout and pass its root to bind.
 * bind looks up each required child by id and either builds the binding or throws if one is
 * absent. Every reference is final and set once in the constructor, so a binding stays tied to the
 * single view tree it was bound from, and getRoot returns that tree's top ConstraintLayout.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class ViewDailyCouponFiltersRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner dailySpinnerTimeFilter;

  @NonNull
  public final ImageView dailySpinnerTimeFilterImg;

  @NonNull
  public final ImageView expandCollapseMarkets;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ConstraintLayout marketConfigLayout;

  @NonNull
  public final ImageView marketTuner;

  @NonNull
  public final TextView marketTunerTitle;

  @NonNull
  public final MaterialCardView oddsChangeCardView;

  @NonNull
  public final TextView oddsSelection;

  @NonNull
  public final RelativeLayout popularTimeFilterLayout;

  @NonNull
  public final ImageView timeFilterImage;

  @NonNull
  public final RecyclerView timeRangeRecyclerView;

  private ViewDailyCouponFiltersRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner dailySpinnerTimeFilter, @NonNull ImageView dailySpinnerTimeFilterImg,
      @NonNull ImageView expandCollapseMarkets, @NonNull Guideline guideLine,
      @NonNull ConstraintLayout marketConfigLayout, @NonNull ImageView marketTuner,
      @NonNull TextView marketTunerTitle, @NonNull MaterialCardView oddsChangeCardView,
      @NonNull TextView oddsSelection, @NonNull RelativeLayout popularTimeFilterLayout,
      @NonNull ImageView timeFilterImage, @NonNull RecyclerView timeRangeRecyclerView) {
    this.rootView = rootView;
    this.dailySpinnerTimeFilter = dailySpinnerTimeFilter;
    this.dailySpinnerTimeFilterImg = dailySpinnerTimeFilterImg;
    this.expandCollapseMarkets = expandCollapseMarkets;
    this.guideLine = guideLine;
    this.marketConfigLayout = marketConfigLayout;
    this.marketTuner = marketTuner;
    this.marketTunerTitle = marketTunerTitle;
    this.oddsChangeCardView = oddsChangeCardView;
    this.oddsSelection = oddsSelection;
    this.popularTimeFilterLayout = popularTimeFilterLayout;
    this.timeFilterImage = timeFilterImage;
    this.timeRangeRecyclerView = timeRangeRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDailyCouponFiltersRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until some
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDailyCouponFiltersRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns this layout's own
    // root rather than the parent. A given parent still supplies the root's layout params, and any
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.view_daily_coupon_filters_redesign, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDailyCouponFiltersRedesignBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup searches the root's descendants for one id. The first lookup that returns null
    // breaks out of the block, which skips the remaining lookups and the return.
    missingId: {
      id = R.id.daily_spinner_time_filter;
      Spinner dailySpinnerTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (dailySpinnerTimeFilter == null) {
        break missingId;
      }

      id = R.id.daily_spinner_time_filter_img;
      ImageView dailySpinnerTimeFilterImg = ViewBindings.findChildViewById(rootView, id);
      if (dailySpinnerTimeFilterImg == null) {
        break missingId;
      }

      id = R.id.expandCollapseMarkets;
      ImageView expandCollapseMarkets = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseMarkets == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.marketConfigLayout;
      ConstraintLayout marketConfigLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketConfigLayout == null) {
        break missingId;
      }

      id = R.id.marketTuner;
      ImageView marketTuner = ViewBindings.findChildViewById(rootView, id);
      if (marketTuner == null) {
        break missingId;
      }

      id = R.id.marketTunerTitle;
      TextView marketTunerTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketTunerTitle == null) {
        break missingId;
      }

      id = R.id.oddsChangeCardView;
      MaterialCardView oddsChangeCardView = ViewBindings.findChildViewById(rootView, id);
      if (oddsChangeCardView == null) {
        break missingId;
      }

      id = R.id.oddsSelection;
      TextView oddsSelection = ViewBindings.findChildViewById(rootView, id);
      if (oddsSelection == null) {
        break missingId;
      }

      id = R.id.popularTimeFilterLayout;
      RelativeLayout popularTimeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (popularTimeFilterLayout == null) {
        break missingId;
      }

      id = R.id.timeFilterImage;
      ImageView timeFilterImage = ViewBindings.findChildViewById(rootView, id);
      if (timeFilterImage == null) {
        break missingId;
      }

      id = R.id.timeRangeRecyclerView;
      RecyclerView timeRangeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeRecyclerView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a tree whose root is another type throws
      // ClassCastException even when every child is present.
      return new ViewDailyCouponFiltersRedesignBinding((ConstraintLayout) rootView,
          dailySpinnerTimeFilter, dailySpinnerTimeFilterImg, expandCollapseMarkets, guideLine,
          marketConfigLayout, marketTuner, marketTunerTitle, oddsChangeCardView, oddsSelection,
          popularTimeFilterLayout, timeFilterImage, timeRangeRecyclerView);
    }
    // Reached only through a break. Example: if marketTuner is absent, id still equals
    // R.id.marketTuner, so the message ends with that id's resource name, of the form
    // package:id/marketTuner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
