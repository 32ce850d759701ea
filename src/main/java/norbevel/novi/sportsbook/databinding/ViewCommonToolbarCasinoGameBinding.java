/*
 * Wraps an inflated R.layout.view_common_toolbar_casino_game tree, rooted in an AppBarLayout, in
 * an object holding direct references to its child views. It reuses many IDs of
 * ViewCommonToolbarBinding (toolbar, funds, close and logo views) but has no search, provider or
 * deposit views, and adds layoutOne and layoutTwo. inflate always goes through bind, which checks
 * each required ID in order. bind either returns a fully populated binding or throws naming the
 * first absent view.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ViewCommonToolbarCasinoGameBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot; bind casts the inflated root to AppBarLayout, so a
   * layout with another root type fails with a ClassCastException.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ConstraintLayout casinoGameAlternateLayout;

  @NonNull
  public final LinearLayoutCompat layoutOne;

  @NonNull
  public final LinearLayoutCompat layoutTwo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarBetslipLockView;

  @NonNull
  public final ImageButton toolbarCloseBtn;

  @NonNull
  public final LinearLayout toolbarCloseLayout;

  @NonNull
  public final ConstraintLayout toolbarFundsCnt;

  @NonNull
  public final ProgressBar toolbarFundsPrg;

  @NonNull
  public final ImageView toolbarImgFundsArrow;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final ConstraintLayout toolbarMainCnt;

  @NonNull
  public final TextView toolbarTxtFunds;

  @NonNull
  public final LinearLayout topUpVIewCnt;

  /**
   * Private so instances come only from bind, which has already verified that each argument is
   * non-null; no checks are repeated here.
   */
  private ViewCommonToolbarCasinoGameBinding(@NonNull AppBarLayout rootView,
      @NonNull ConstraintLayout casinoGameAlternateLayout,
      @NonNull LinearLayoutCompat layoutOne, @NonNull LinearLayoutCompat layoutTwo,
      @NonNull Toolbar toolbar, @NonNull View toolbarBetslipLockView,
      @NonNull ImageButton toolbarCloseBtn, @NonNull LinearLayout toolbarCloseLayout,
      @NonNull ConstraintLayout toolbarFundsCnt, @NonNull ProgressBar toolbarFundsPrg,
      @NonNull ImageView toolbarImgFundsArrow, @NonNull ImageView toolbarLogo,
      @NonNull ConstraintLayout toolbarMainCnt, @NonNull TextView toolbarTxtFunds,
      @NonNull LinearLayout topUpVIewCnt) {
    this.rootView = rootView;
    this.casinoGameAlternateLayout = casinoGameAlternateLayout;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.toolbar = toolbar;
    this.toolbarBetslipLockView = toolbarBetslipLockView;
    this.toolbarCloseBtn = toolbarCloseBtn;
    this.toolbarCloseLayout = toolbarCloseLayout;
    this.toolbarFundsCnt = toolbarFundsCnt;
    this.toolbarFundsPrg = toolbarFundsPrg;
    this.toolbarImgFundsArrow = toolbarImgFundsArrow;
    this.toolbarLogo = toolbarLogo;
    this.toolbarMainCnt = toolbarMainCnt;
    this.toolbarTxtFunds = toolbarTxtFunds;
    this.topUpVIewCnt = topUpVIewCnt;
  }

  /**
   * Hands back the stored AppBarLayout unchanged, so every call returns the same instance.
   */
  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so adding getRoot to a hierarchy is the caller's
   * job.
   */
  @NonNull
  public static ViewCommonToolbarCasinoGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonToolbarCasinoGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root while still
    // letting parent, if given, supply LayoutParams for it.
    View root = inflater.inflate(R.layout.view_common_toolbar_casino_game, parent, false);
    // Attachment happens here by hand. parent must be non-null whenever attachToParent is true,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree, for example one inflated elsewhere, and fails rather than
   * returning a binding with null fields.
   */
  @NonNull
  public static ViewCommonToolbarCasinoGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the ID that was not
    // found. If layoutTwo were missing, for instance, the throw below would report R.id.layoutTwo
    // and skip every check after it.
    missingId: {
      id = R.id.casinoGameAlternateLayout;
      ConstraintLayout casinoGameAlternateLayout = ViewBindings.findChildViewById(rootView, id);
      if (casinoGameAlternateLayout == null) {
        break missingId;
      }

      id = R.id.layoutOne;
      LinearLayoutCompat layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layoutTwo;
      LinearLayoutCompat layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBetslipLockView;
      View toolbarBetslipLockView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBetslipLockView == null) {
        break missingId;
      }

      id = R.id.toolbarCloseBtn;
      ImageButton toolbarCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCloseBtn == null) {
        break missingId;
      }

      id = R.id.toolbarCloseLayout;
      LinearLayout toolbarCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCloseLayout == null) {
        break missingId;
      }

      id = R.id.toolbarFundsCnt;
      ConstraintLayout toolbarFundsCnt = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFundsCnt == null) {
        break missingId;
      }

      id = R.id.toolbarFundsPrg;
      ProgressBar toolbarFundsPrg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFundsPrg == null) {
        break missingId;
      }

      id = R.id.toolbarImgFundsArrow;
      ImageView toolbarImgFundsArrow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImgFundsArrow == null) {
        break missingId;
      }

      id = R.id.toolbarLogo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      id = R.id.toolbarMainCnt;
      ConstraintLayout toolbarMainCnt = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMainCnt == null) {
        break missingId;
      }

      id = R.id.toolbarTxtFunds;
      TextView toolbarTxtFunds = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTxtFunds == null) {
        break missingId;
      }

      id = R.id.topUpVIewCnt;
      LinearLayout topUpVIewCnt = ViewBindings.findChildViewById(rootView, id);
      if (topUpVIewCnt == null) {
        break missingId;
      }

      // Only reached once all fourteen child lookups have succeeded.
      return new ViewCommonToolbarCasinoGameBinding((AppBarLayout) rootView,
          casinoGameAlternateLayout, layoutOne, layoutTwo, toolbar, toolbarBetslipLockView,
          toolbarCloseBtn, toolbarCloseLayout, toolbarFundsCnt, toolbarFundsPrg,
          toolbarImgFundsArrow, toolbarLogo, toolbarMainCnt, toolbarTxtFunds, topUpVIewCnt);
    }
    // Turns the numeric ID into its package:type/entry resource name so the error message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
