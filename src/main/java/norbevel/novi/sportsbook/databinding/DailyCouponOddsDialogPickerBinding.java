/*
 * Binds the daily_coupon_odds_dialog_picker layout to typed fields, so callers reach its
 * odds-range switch and texts, close text, picker and warning views without their own ID lookups.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated root to bind. Both routes end in bind, which resolves every child once and fails fast
 * if any is absent. The object holds only final references, and getRoot returns the same
 * ConstraintLayout that bind received.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.VelbetecPickerView;

/**
 * Every public field is non-null once an instance exists, because bind builds one only after all
 * lookups succeed.
 */
public final class DailyCouponOddsDialogPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSeparatorView;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final SwitchCompat oddsRangeSwitch;

  @NonNull
  public final TextView oddsRangeText;

  @NonNull
  public final TextView oddsRangeTextSub;

  /**
   * Not a separate child: bind fills this with the root view itself, so it and getRoot refer to
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout pickerDialogCnt;

  @NonNull
  public final VelbetecPickerView pickerView;

  @NonNull
  public final View topView;

  @NonNull
  public final ImageView warningImage;

  @NonNull
  public final ConstraintLayout warningLayout;

  /**
   * Private so instances come only from bind.
   */
  private DailyCouponOddsDialogPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSeparatorView, @NonNull TextView closeText,
      @NonNull SwitchCompat oddsRangeSwitch, @NonNull TextView oddsRangeText,
      @NonNull TextView oddsRangeTextSub, @NonNull ConstraintLayout pickerDialogCnt,
      @NonNull VelbetecPickerView pickerView, @NonNull View topView,
      @NonNull ImageView warningImage, @NonNull ConstraintLayout warningLayout) {
    this.rootView = rootView;
    this.bottomSeparatorView = bottomSeparatorView;
    this.closeText = closeText;
    this.oddsRangeSwitch = oddsRangeSwitch;
    this.oddsRangeText = oddsRangeText;
    this.oddsRangeTextSub = oddsRangeTextSub;
    this.pickerDialogCnt = pickerDialogCnt;
    this.pickerView = pickerView;
    this.topView = topView;
    this.warningImage = warningImage;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyCouponOddsDialogPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyCouponOddsDialogPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for it. attachToRoot stays
    // false so the inflated root, not the parent, comes back for bind; attaching is done by
    // addView instead. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.daily_coupon_odds_dialog_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyCouponOddsDialogPickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.bottomSeparatorView;
      View bottomSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparatorView == null) {
        break missingId;
      }

      id = R.id.closeText;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.oddsRangeSwitch;
      SwitchCompat oddsRangeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (oddsRangeSwitch == null) {
        break missingId;
      }

      id = R.id.oddsRangeText;
      TextView oddsRangeText = ViewBindings.findChildViewById(rootView, id);
      if (oddsRangeText == null) {
        break missingId;
      }

      id = R.id.oddsRangeTextSub;
      TextView oddsRangeTextSub = ViewBindings.findChildViewById(rootView, id);
      if (oddsRangeTextSub == null) {
        break missingId;
      }

      // The root is cast without any ID lookup, so id still holds R.id.oddsRangeTextSub here. A
      // root that is not a ConstraintLayout throws ClassCastException rather than the missing-view
      // message.
      ConstraintLayout pickerDialogCnt = (ConstraintLayout) rootView;

      id = R.id.picker_view;
      VelbetecPickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.warningImage;
      ImageView warningImage = ViewBindings.findChildViewById(rootView, id);
      if (warningImage == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      ConstraintLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      return new DailyCouponOddsDialogPickerBinding((ConstraintLayout) rootView,
          bottomSeparatorView, closeText, oddsRangeSwitch, oddsRangeText, oddsRangeTextSub,
          pickerDialogCnt, pickerView, topView, warningImage, warningLayout);
    }
    // Reached only by breaking out of the labeled block, so id holds the ID that failed. For
    // example, if bottomSeparatorView and closeText resolve but oddsRangeSwitch does not, the
    // message carries the full resource name of R.id.oddsRangeSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
