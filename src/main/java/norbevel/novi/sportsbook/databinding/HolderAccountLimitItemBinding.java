/*
 * Binds the holder_account_limit_item layout, a ConstraintLayout holding checkboxes, text views,
 * image views, nested containers, dividers, a text input layout, a custom limit view and a
 * progress button. inflate builds the layout and passes the root to bind, which looks up
 * twenty-four children in a fixed order. One of these children, dailyEnforcedInfo, is wrapped in
 * its own EnforcedLimitInfoBinding instead of being stored as a bare view, so callers reach its
 * inner views through that nested binding. bind returns only when every lookup succeeds; otherwise
 * it throws, naming the first view that is absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.LimitVIew;
import norbevel.novi.sportsbook.ui.views.RegisterTextInputLayout;
import norbevel.novi.sportsbook.ui.views.animationable.CircularProgressButton;

public final class HolderAccountLimitItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox dailyCheckbox;

  /**
   * Unlike every other field, this one holds the binding that EnforcedLimitInfoBinding.bind built
   * from the view found under the dailyEnforcedInfo id, not the view itself.
   */
  @NonNull
  public final EnforcedLimitInfoBinding dailyEnforcedInfo;

  @NonNull
  public final LinearLayout dailyLimitConfirmationCnt;

  @NonNull
  public final LimitVIew dailyLimitView;

  @NonNull
  public final CircularProgressButton depositBtn;

  /**
   * divider3 and dividerNet are typed as plain View, so any view class found under their ids is
   * accepted without a cast failing.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final View dividerNet;

  @NonNull
  public final ImageView expandCollapseIcon;

  @NonNull
  public final ImageView infoView;

  @NonNull
  public final ConstraintLayout limitSection;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final ConstraintLayout limitTitle;

  @NonNull
  public final TextView limitType;

  @NonNull
  public final TextView limitTypeDaily;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ConstraintLayout netDepositCnt;

  @NonNull
  public final TextView netDepositInfo;

  @NonNull
  public final TextView netDepositTItle;

  @NonNull
  public final RegisterTextInputLayout passwordInputLayout;

  @NonNull
  public final ConstraintLayout pswSection;

  @NonNull
  public final TextView systemLimitInfo;

  @NonNull
  public final TextView systemLimitTitle;

  @NonNull
  public final ConstraintLayout systemlLimitCnt;

  @NonNull
  public final TextView textViewMessage;

  /**
   * The parameters follow the same order as the lookups in bind and the field declarations. The
   * constructor is private, so every instance comes from bind with all twenty-five references
   * checked non-null.
   */
  private HolderAccountLimitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox dailyCheckbox,
      @NonNull EnforcedLimitInfoBinding dailyEnforcedInfo,
      @NonNull LinearLayout dailyLimitConfirmationCnt, @NonNull LimitVIew dailyLimitView,
      @NonNull CircularProgressButton depositBtn, @NonNull View divider3,
      @NonNull View dividerNet, @NonNull ImageView expandCollapseIcon,
      @NonNull ImageView infoView, @NonNull ConstraintLayout limitSection,
      @NonNull TextView limitText, @NonNull ConstraintLayout limitTitle,
      @NonNull TextView limitType, @NonNull TextView limitTypeDaily,
      @NonNull LinearLayout messageLayout, @NonNull ConstraintLayout netDepositCnt,
      @NonNull TextView netDepositInfo, @NonNull TextView netDepositTItle,
      @NonNull RegisterTextInputLayout passwordInputLayout,
      @NonNull ConstraintLayout pswSection, @NonNull TextView systemLimitInfo,
      @NonNull TextView systemLimitTitle, @NonNull ConstraintLayout systemlLimitCnt,
      @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.dailyCheckbox = dailyCheckbox;
    this.dailyEnforcedInfo = dailyEnforcedInfo;
    this.dailyLimitConfirmationCnt = dailyLimitConfirmationCnt;
    this.dailyLimitView = dailyLimitView;
    this.depositBtn = depositBtn;
    this.divider3 = divider3;
    this.dividerNet = dividerNet;
    this.expandCollapseIcon = expandCollapseIcon;
    this.infoView = infoView;
    this.limitSection = limitSection;
    this.limitText = limitText;
    this.limitTitle = limitTitle;
    this.limitType = limitType;
    this.limitTypeDaily = limitTypeDaily;
    this.messageLayout = messageLayout;
    this.netDepositCnt = netDepositCnt;
    this.netDepositInfo = netDepositInfo;
    this.netDepositTItle = netDepositTItle;
    this.passwordInputLayout = passwordInputLayout;
    this.pswSection = pswSection;
    this.systemLimitInfo = systemLimitInfo;
    this.systemLimitTitle = systemLimitTitle;
    this.systemlLimitCnt = systemlLimitCnt;
    this.textViewMessage = textViewMessage;
  }

  /**
   * The return type is narrowed to ConstraintLayout, which Java allows over the View type declared
   * by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAccountLimitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderAccountLimitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done below. attachToParent true
    // requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.holder_account_limit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAccountLimitItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skipping every later check and the return. If
    // depositBtn and textViewMessage were both missing, the message would name only depositBtn,
    // because its lookup comes fifth and textViewMessage comes last.
    missingId: {
      id = R.id.dailyCheckbox;
      AppCompatCheckBox dailyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckbox == null) {
        break missingId;
      }

      id = R.id.dailyEnforcedInfo;
      // The included layout is first found as a plain View under its own id. That view is then
      // handed to the nested binding's bind below.
      View dailyEnforcedInfo = ViewBindings.findChildViewById(rootView, id);
      if (dailyEnforcedInfo == null) {
        break missingId;
      }
      // The nested binding is built before the next lookup runs. If a later view turns out to be
      // missing, bind still throws and this nested binding is simply discarded.
      EnforcedLimitInfoBinding binding_dailyEnforcedInfo =
          EnforcedLimitInfoBinding.bind(dailyEnforcedInfo);

      id = R.id.dailyLimitConfirmationCnt;
      LinearLayout dailyLimitConfirmationCnt = ViewBindings.findChildViewById(rootView, id);
      if (dailyLimitConfirmationCnt == null) {
        break missingId;
      }

      id = R.id.dailyLimitView;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view of a different class under this id throws ClassCastException instead of
      // reaching the null check.
      LimitVIew dailyLimitView = ViewBindings.findChildViewById(rootView, id);
      if (dailyLimitView == null) {
        break missingId;
      }

      id = R.id.depositBtn;
      CircularProgressButton depositBtn = ViewBindings.findChildViewById(rootView, id);
      if (depositBtn == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.dividerNet;
      View dividerNet = ViewBindings.findChildViewById(rootView, id);
      if (dividerNet == null) {
        break missingId;
      }

      id = R.id.expandCollapseIcon;
      ImageView expandCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseIcon == null) {
        break missingId;
      }

      id = R.id.infoView;
      ImageView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.limitSection;
      ConstraintLayout limitSection = ViewBindings.findChildViewById(rootView, id);
      if (limitSection == null) {
        break missingId;
      }

      id = R.id.limitText;
      TextView limitText = ViewBindings.findChildViewById(rootView, id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.limitTitle;
      ConstraintLayout limitTitle = ViewBindings.findChildViewById(rootView, id);
      if (limitTitle == null) {
        break missingId;
      }

      id = R.id.limitType;
      TextView limitType = ViewBindings.findChildViewById(rootView, id);
      if (limitType == null) {
        break missingId;
      }

      id = R.id.limitTypeDaily;
      TextView limitTypeDaily = ViewBindings.findChildViewById(rootView, id);
      if (limitTypeDaily == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.netDepositCnt;
      ConstraintLayout netDepositCnt = ViewBindings.findChildViewById(rootView, id);
      if (netDepositCnt == null) {
        break missingId;
      }

      id = R.id.netDepositInfo;
      TextView netDepositInfo = ViewBindings.findChildViewById(rootView, id);
      if (netDepositInfo == null) {
        break missingId;
      }

      id = R.id.netDepositTItle;
      TextView netDepositTItle = ViewBindings.findChildViewById(rootView, id);
      if (netDepositTItle == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      // The same assignment cast applies here: the view under this id must be a
      // RegisterTextInputLayout or a subclass of it.
      RegisterTextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.pswSection;
      ConstraintLayout pswSection = ViewBindings.findChildViewById(rootView, id);
      if (pswSection == null) {
        break missingId;
      }

      id = R.id.systemLimitInfo;
      TextView systemLimitInfo = ViewBindings.findChildViewById(rootView, id);
      if (systemLimitInfo == null) {
        break missingId;
      }

      id = R.id.systemLimitTitle;
      TextView systemLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (systemLimitTitle == null) {
        break missingId;
      }

      id = R.id.systemlLimitCnt;
      ConstraintLayout systemlLimitCnt = ViewBindings.findChildViewById(rootView, id);
      if (systemlLimitCnt == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. The arguments must stay in the
      // constructor's parameter order, since several neighbouring parameters share a type and a
      // swap would still compile.
      return new HolderAccountLimitItemBinding((ConstraintLayout) rootView, dailyCheckbox,
          binding_dailyEnforcedInfo, dailyLimitConfirmationCnt, dailyLimitView, depositBtn,
          divider3, dividerNet, expandCollapseIcon, infoView, limitSection, limitText, limitTitle,
          limitType, limitTypeDaily, messageLayout, netDepositCnt, netDepositInfo, netDepositTItle,
          passwordInputLayout, pswSection, systemLimitInfo, systemLimitTitle, systemlLimitCnt,
          textViewMessage);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // It throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
