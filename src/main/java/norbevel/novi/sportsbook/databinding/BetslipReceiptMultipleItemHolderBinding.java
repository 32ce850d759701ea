/*
 * Wraps the views of the betslip_receipt_multiple_item_holder layout in typed fields. The inflate
 * overloads inflate the layout and send the root to bind. bind looks up eight children by id in a
 * fixed order and throws naming the first one missing. The root card also fills itemViewContainer.
 * The holder is built only once every view is found, so none of its fields is null.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class BetslipReceiptMultipleItemHolderBinding implements ViewBinding {
  /**
   * Root card returned by getRoot. bind casts its argument to MaterialCardView, so a root of
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView betContextCaption;

  @NonNull
  public final TextView betTypeCaption;

  /**
   * Typed as TextView despite its prefix. bind's lookup assigns it to a TextView, so a view of any
   * other class under this id fails with a ClassCastException.
   */
  @NonNull
  public final TextView imgBankerText;

  @NonNull
  public final ImageView imgGameLive;

  @NonNull
  public final ImageView imgGameType;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final MaterialCardView itemViewContainer;

  @NonNull
  public final ConstraintLayout layoutValues;

  @NonNull
  public final TextView outComeCaptionText;

  @NonNull
  public final TextView priceText;

  /**
   * Private; bind is the only caller, after all lookups have succeeded.
   */
  private BetslipReceiptMultipleItemHolderBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView betContextCaption, @NonNull TextView betTypeCaption,
      @NonNull TextView imgBankerText, @NonNull ImageView imgGameLive,
      @NonNull ImageView imgGameType, @NonNull MaterialCardView itemViewContainer,
      @NonNull ConstraintLayout layoutValues, @NonNull TextView outComeCaptionText,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.betContextCaption = betContextCaption;
    this.betTypeCaption = betTypeCaption;
    this.imgBankerText = imgBankerText;
    this.imgGameLive = imgGameLive;
    this.imgGameType = imgGameType;
    this.itemViewContainer = itemViewContainer;
    this.layoutValues = layoutValues;
    this.outComeCaptionText = outComeCaptionText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root is neither given container layout params nor attached.
   */
  @NonNull
  public static BetslipReceiptMultipleItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent provides layout params and receives the root only when attachToParent is true. A
   * null parent with true throws a NullPointerException at addView.
   */
  @NonNull
  public static BetslipReceiptMultipleItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.betslip_receipt_multiple_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides the error when several views are absent. If imgGameLive and priceText
   * are both missing, imgGameLive is reported.
   */
  @NonNull
  public static BetslipReceiptMultipleItemHolderBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Each failed lookup breaks here with id holding the missing resource.
    missingId: {
      id = R.id.betContextCaption;
      TextView betContextCaption = ViewBindings.findChildViewById(rootView, id);
      if (betContextCaption == null) {
        break missingId;
      }

      id = R.id.betTypeCaption;
      TextView betTypeCaption = ViewBindings.findChildViewById(rootView, id);
      if (betTypeCaption == null) {
        break missingId;
      }

      id = R.id.imgBankerText;
      TextView imgBankerText = ViewBindings.findChildViewById(rootView, id);
      if (imgBankerText == null) {
        break missingId;
      }

      id = R.id.imgGameLive;
      ImageView imgGameLive = ViewBindings.findChildViewById(rootView, id);
      if (imgGameLive == null) {
        break missingId;
      }

      id = R.id.imgGameType;
      ImageView imgGameType = ViewBindings.findChildViewById(rootView, id);
      if (imgGameType == null) {
        break missingId;
      }

      // Taken from the root directly, since findChildViewById searches only the root's children.
      MaterialCardView itemViewContainer = (MaterialCardView) rootView;

      id = R.id.layoutValues;
      ConstraintLayout layoutValues = ViewBindings.findChildViewById(rootView, id);
      if (layoutValues == null) {
        break missingId;
      }

      id = R.id.outComeCaptionText;
      TextView outComeCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (outComeCaptionText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new BetslipReceiptMultipleItemHolderBinding((MaterialCardView) rootView,
          betContextCaption, betTypeCaption, imgBankerText, imgGameLive, imgGameType,
          itemViewContainer, layoutValues, outComeCaptionText, priceText);
    }
    // Converts the numeric id to package:type/name form. A missing layoutValues yields a message
    // ending in id/layoutValues.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
