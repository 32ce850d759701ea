/*
 * Wraps an inflated R.layout.view_common_toolbar tree, whose root is an AppBarLayout, in an object
 * whose public final fields point straight at its child views, so callers avoid repeated ID
 * lookups. Both inflate overloads lead into bind. bind looks up each required ID in a fixed order
 * and wraps the quick-deposit view in its own AccountDepositBtnBinding. Only when every lookup
 * succeeds does it call the private constructor. A view missing from the layout ends binding with
 * a NullPointerException that names its resource, so a returned object never holds a null field.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ViewCommonToolbarBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. It stays private and is reached only through getRoot. It
   * is typed AppBarLayout because bind casts the root to that class before constructing.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ConstraintLayout casinoAlternateLayout;

  @NonNull
  public final TextView casinoToolbarSize;

  @NonNull
  public final TextView casinoToolbarTitle;

  @NonNull
  public final ImageView providersImg;

  @NonNull
  public final ConstraintLayout providersLayout;

  @NonNull
  public final TextView providersTxt;

  /**
   * Not a raw view but the binding of the nested deposit-button layout, so that layout's own views
   * are reached through this object rather than through findViewById.
   */
  @NonNull
  public final AccountDepositBtnBinding quickDepositBtn;

  @NonNull
  public final EditText searchEditext;

  @NonNull
  public final ImageView sortProvidersImage;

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
  public final ImageView toolbarImgSearch;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final ConstraintLayout toolbarMainCnt;

  @NonNull
  public final TextView toolbarTxtFunds;

  @NonNull
  public final LinearLayout topUpVIewCnt;

  /**
   * Private, so bind is the only way to build an instance. It stores its arguments without
   * checking them and relies on bind having already rejected every null lookup.
   */
  private ViewCommonToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull ConstraintLayout casinoAlternateLayout, @NonNull TextView casinoToolbarSize,
      @NonNull TextView casinoToolbarTitle, @NonNull ImageView providersImg,
      @NonNull ConstraintLayout providersLayout, @NonNull TextView providersTxt,
      @NonNull AccountDepositBtnBinding quickDepositBtn, @NonNull EditText searchEditext,
      @NonNull ImageView sortProvidersImage, @NonNull Toolbar toolbar,
      @NonNull View toolbarBetslipLockView, @NonNull ImageButton toolbarCloseBtn,
      @NonNull LinearLayout toolbarCloseLayout, @NonNull ConstraintLayout toolbarFundsCnt,
      @NonNull ProgressBar toolbarFundsPrg, @NonNull ImageView toolbarImgFundsArrow,
      @NonNull ImageView toolbarImgSearch, @NonNull ImageView toolbarLogo,
      @NonNull ConstraintLayout toolbarMainCnt, @NonNull TextView toolbarTxtFunds,
      @NonNull LinearLayout topUpVIewCnt) {
    this.rootView = rootView;
    this.casinoAlternateLayout = casinoAlternateLayout;
    this.casinoToolbarSize = casinoToolbarSize;
    this.casinoToolbarTitle = casinoToolbarTitle;
    this.providersImg = providersImg;
    this.providersLayout = providersLayout;
    this.providersTxt = providersTxt;
    this.quickDepositBtn = quickDepositBtn;
    this.searchEditext = searchEditext;
    this.sortProvidersImage = sortProvidersImage;
    this.toolbar = toolbar;
    this.toolbarBetslipLockView = toolbarBetslipLockView;
    this.toolbarCloseBtn = toolbarCloseBtn;
    this.toolbarCloseLayout = toolbarCloseLayout;
    this.toolbarFundsCnt = toolbarFundsCnt;
    this.toolbarFundsPrg = toolbarFundsPrg;
    this.toolbarImgFundsArrow = toolbarImgFundsArrow;
    this.toolbarImgSearch = toolbarImgSearch;
    this.toolbarLogo = toolbarLogo;
    this.toolbarMainCnt = toolbarMainCnt;
    this.toolbarTxtFunds = toolbarTxtFunds;
    this.topUpVIewCnt = topUpVIewCnt;
  }

  /**
   * Returns the same AppBarLayout on every call; this is the view to place in a hierarchy, not
   * toolbar, which is a child inside it.
   */
  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The caller must add getRoot to a
   * hierarchy itself.
   */
  @NonNull
  public static ViewCommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so inflate returns the layout root
    // rather than parent while parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.view_common_toolbar, parent, false);
    // The view is attached by hand after inflation. When attachToParent is true, parent must be
    // non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree. rootView must be this layout's AppBarLayout
   * root, or the cast before construction throws a ClassCastException.
   */
  @NonNull
  public static ViewCommonToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labeled block leaves
    // id naming the first view not found, and no later ID is tried. For example, if every view up
    // to toolbarLogo is found but toolbarLogo is absent, id equals R.id.toolbarLogo when the throw
    // below runs.
    missingId: {
      id = R.id.casinoAlternateLayout;
      ConstraintLayout casinoAlternateLayout = ViewBindings.findChildViewById(rootView, id);
      if (casinoAlternateLayout == null) {
        break missingId;
      }

      id = R.id.casinoToolbarSize;
      TextView casinoToolbarSize = ViewBindings.findChildViewById(rootView, id);
      if (casinoToolbarSize == null) {
        break missingId;
      }

      id = R.id.casinoToolbarTitle;
      TextView casinoToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (casinoToolbarTitle == null) {
        break missingId;
      }

      id = R.id.providersImg;
      ImageView providersImg = ViewBindings.findChildViewById(rootView, id);
      if (providersImg == null) {
        break missingId;
      }

      id = R.id.providersLayout;
      ConstraintLayout providersLayout = ViewBindings.findChildViewById(rootView, id);
      if (providersLayout == null) {
        break missingId;
      }

      id = R.id.providersTxt;
      TextView providersTxt = ViewBindings.findChildViewById(rootView, id);
      if (providersTxt == null) {
        break missingId;
      }

      id = R.id.quickDepositBtn;
      // Found as a plain View because it is the root of a nested layout. It is wrapped right after
      // its null check, before the remaining lookups, so the wrapping happens even if a later ID
      // turns out to be missing.
      View quickDepositBtn = ViewBindings.findChildViewById(rootView, id);
      if (quickDepositBtn == null) {
        break missingId;
      }
      AccountDepositBtnBinding binding_quickDepositBtn = AccountDepositBtnBinding.bind(quickDepositBtn);

      id = R.id.searchEditext;
      EditText searchEditext = ViewBindings.findChildViewById(rootView, id);
      if (searchEditext == null) {
        break missingId;
      }

      id = R.id.sortProvidersImage;
      ImageView sortProvidersImage = ViewBindings.findChildViewById(rootView, id);
      if (sortProvidersImage == null) {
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

      id = R.id.toolbarImgSearch;
      ImageView toolbarImgSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImgSearch == null) {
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

      // Reached only when all lookups returned non-null, which is what lets every field carry
      // @NonNull.
      return new ViewCommonToolbarBinding((AppBarLayout) rootView, casinoAlternateLayout,
          casinoToolbarSize, casinoToolbarTitle, providersImg, providersLayout, providersTxt,
          binding_quickDepositBtn, searchEditext, sortProvidersImage, toolbar, toolbarBetslipLockView,
          toolbarCloseBtn, toolbarCloseLayout, toolbarFundsCnt, toolbarFundsPrg, toolbarImgFundsArrow,
          toolbarImgSearch, toolbarLogo, toolbarMainCnt, toolbarTxtFunds, topUpVIewCnt);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, so the message
    // points at the exact view the layout lacks. Binding fails outright instead of returning a
    // partial object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
