/*
 * Holds the views of the bet-sharing bottom sheet: inflate builds
 * R.layout.bottom_sheet_share_bets, and bind resolves eighteen views under its ConstraintLayout
 * root. Among them are status texts, containers, buttons, a switch, images and a NoviRecyclerView.
 * Every view is checked once in bind and stored in a final field, so the binding is either
 * complete or not created at all. After bind, children are reached through the public fields with
 * no further lookups.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class BottomSheetShareBetsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; returned by getRoot and required to be a ConstraintLayout by the
   * cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView betIssued;

  @NonNull
  public final TextView betStatus;

  @NonNull
  public final ConstraintLayout buttons;

  /**
   * A ConstraintLayout found by id under the root; each view here is typed by its class, and a
   * different class under the same id makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout captureLayout;

  @NonNull
  public final MaterialCardView cardShare;

  @NonNull
  public final MaterialButton downloadImg;

  @NonNull
  public final Guideline guidLine;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final SwitchCompat hideAmountSwitch;

  @NonNull
  public final ImageView imageViewCopy;

  @NonNull
  public final ImageView imageViewHolder;

  @NonNull
  public final ConstraintLayout layoutCopy;

  @NonNull
  public final ImageView logo;

  /**
   * Declared as NoviRecyclerView, so the layout must use that class or a subclass under
   * R.id.recyclerView, not a plain RecyclerView.
   */
  @NonNull
  public final NoviRecyclerView recyclerView;

  @NonNull
  public final MaterialButton shareImg;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView urlToShare;

  /**
   * Plain View type, so this lookup only checks presence, not class.
   */
  @NonNull
  public final View view3;

  private BottomSheetShareBetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView betIssued, @NonNull TextView betStatus, @NonNull ConstraintLayout buttons,
      @NonNull ConstraintLayout captureLayout, @NonNull MaterialCardView cardShare,
      @NonNull MaterialButton downloadImg, @NonNull Guideline guidLine,
      @NonNull ConstraintLayout header, @NonNull SwitchCompat hideAmountSwitch,
      @NonNull ImageView imageViewCopy, @NonNull ImageView imageViewHolder,
      @NonNull ConstraintLayout layoutCopy, @NonNull ImageView logo,
      @NonNull NoviRecyclerView recyclerView, @NonNull MaterialButton shareImg,
      @NonNull TextView shareText, @NonNull TextView urlToShare, @NonNull View view3) {
    this.rootView = rootView;
    this.betIssued = betIssued;
    this.betStatus = betStatus;
    this.buttons = buttons;
    this.captureLayout = captureLayout;
    this.cardShare = cardShare;
    this.downloadImg = downloadImg;
    this.guidLine = guidLine;
    this.header = header;
    this.hideAmountSwitch = hideAmountSwitch;
    this.imageViewCopy = imageViewCopy;
    this.imageViewHolder = imageViewHolder;
    this.layoutCopy = layoutCopy;
    this.logo = logo;
    this.recyclerView = recyclerView;
    this.shareImg = shareImg;
    this.shareText = shareText;
    this.urlToShare = urlToShare;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShareBetsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShareBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so a true value with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_share_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShareBetsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Eighteen lookups in alphabetical field order; the first missing view stops the search and
    // later ones are never checked. Example: if logo and urlToShare are both absent, id holds
    // R.id.logo at the break and the message names only logo.
    missingId: {
      id = R.id.betIssued;
      TextView betIssued = ViewBindings.findChildViewById(rootView, id);
      if (betIssued == null) {
        break missingId;
      }

      id = R.id.betStatus;
      TextView betStatus = ViewBindings.findChildViewById(rootView, id);
      if (betStatus == null) {
        break missingId;
      }

      id = R.id.buttons;
      ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.captureLayout;
      ConstraintLayout captureLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureLayout == null) {
        break missingId;
      }

      id = R.id.cardShare;
      MaterialCardView cardShare = ViewBindings.findChildViewById(rootView, id);
      if (cardShare == null) {
        break missingId;
      }

      id = R.id.downloadImg;
      MaterialButton downloadImg = ViewBindings.findChildViewById(rootView, id);
      if (downloadImg == null) {
        break missingId;
      }

      id = R.id.guidLine;
      Guideline guidLine = ViewBindings.findChildViewById(rootView, id);
      if (guidLine == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hideAmountSwitch;
      SwitchCompat hideAmountSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideAmountSwitch == null) {
        break missingId;
      }

      id = R.id.imageViewCopy;
      ImageView imageViewCopy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCopy == null) {
        break missingId;
      }

      id = R.id.imageViewHolder;
      ImageView imageViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHolder == null) {
        break missingId;
      }

      id = R.id.layoutCopy;
      ConstraintLayout layoutCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopy == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shareImg;
      MaterialButton shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.urlToShare;
      TextView urlToShare = ViewBindings.findChildViewById(rootView, id);
      if (urlToShare == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above;
      // swapping two of the same type, such as the three ImageViews, would still compile.
      return new BottomSheetShareBetsBinding((ConstraintLayout) rootView, betIssued, betStatus,
          buttons, captureLayout, cardShare, downloadImg, guidLine, header, hideAmountSwitch,
          imageViewCopy, imageViewHolder, layoutCopy, logo, recyclerView, shareImg, shareText,
          urlToShare, view3);
    }
    // Reached only through a break, so id is the one whose lookup returned null; getResourceName
    // renders it as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
