/*
 * Binds the widgets of the register_fragment_step_five layout to typed, final fields, so callers
 * reach them without their own lookups. Callers can inflate the layout through either inflate
 * method, and both end in bind. Callers can also hand an already inflated root straight to bind.
 * bind looks up twenty-five views by id and throws at the first one that is absent; only when
 * every lookup succeeds does it build the instance through the private constructor. An instance
 * holds view references and nothing else, and each call to inflate or bind yields a new instance.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;
import norbevel.novi.sportsbook.ui.views.RegisterBannerView;
import norbevel.novi.sportsbook.ui.views.RegisterTextInputLayout;
import norbevel.novi.sportsbook.ui.views.RegistrationFooterView;
import norbevel.novi.sportsbook.ui.views.animationable.CircularProgressButton;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Every public field is
 * final and set once by the constructor, so a binding never points at a different view later.
 */
public final class RegisterFragmentStepFiveBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that type; it stays private and is exposed
   * only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView bonusPreviewTextView;

  @NonNull
  public final CheckBox boxUserOffers;

  @NonNull
  public final LinearLayoutCompat boxUserOffersLayout;

  @NonNull
  public final CheckBox callOfferCheckBox;

  /**
   * Bound as the app's own CircularProgressButton type; bind assigns whatever view carries this id
   * to that type.
   */
  @NonNull
  public final CircularProgressButton depositBtn;

  @NonNull
  public final ConstraintLayout depositLimitLayout;

  @NonNull
  public final RegisterTextInputLayout documentTypeNumber;

  @NonNull
  public final TextView documentTypeTextView;

  @NonNull
  public final CheckBox emailOfferCheckBox;

  @NonNull
  public final TextView explainDocumentType;

  @NonNull
  public final TextView favoriteTeamTextView;

  @NonNull
  public final RegistrationFooterView footerView;

  @NonNull
  public final RadioGroup radioGroupWelcomeBonus;

  @NonNull
  public final NoviRecyclerView regLimitRecycler;

  @NonNull
  public final RegisterBannerView registerBannerView;

  /**
   * Typed as plain View, so bind checks only that a view with this id exists, not its class.
   */
  @NonNull
  public final View seperatorView;

  @NonNull
  public final CheckBox smsOfferCheckBox;

  @NonNull
  public final RelativeLayout spinnerDocumentType;

  @NonNull
  public final RelativeLayout spinnerFavouriteTeam;

  @NonNull
  public final ImageView spinnerImage;

  @NonNull
  public final ImageView spinnerImageFavouriteTeam;

  @NonNull
  public final Spinner spinnerInternal;

  @NonNull
  public final Spinner spinnerInternalFavouriteTeam;

  @NonNull
  public final ConstraintLayout welcomeBonusLayout;

  @NonNull
  public final TextView welcomeBonusTextView;

  /**
   * Private, so bind is the only way to build an instance, and every argument it receives was
   * found and is non-null.
   */
  private RegisterFragmentStepFiveBinding(@NonNull ScrollView rootView,
      @NonNull TextView bonusPreviewTextView, @NonNull CheckBox boxUserOffers,
      @NonNull LinearLayoutCompat boxUserOffersLayout, @NonNull CheckBox callOfferCheckBox,
      @NonNull CircularProgressButton depositBtn, @NonNull ConstraintLayout depositLimitLayout,
      @NonNull RegisterTextInputLayout documentTypeNumber,
      @NonNull TextView documentTypeTextView, @NonNull CheckBox emailOfferCheckBox,
      @NonNull TextView explainDocumentType, @NonNull TextView favoriteTeamTextView,
      @NonNull RegistrationFooterView footerView, @NonNull RadioGroup radioGroupWelcomeBonus,
      @NonNull NoviRecyclerView regLimitRecycler, @NonNull RegisterBannerView registerBannerView,
      @NonNull View seperatorView, @NonNull CheckBox smsOfferCheckBox,
      @NonNull RelativeLayout spinnerDocumentType, @NonNull RelativeLayout spinnerFavouriteTeam,
      @NonNull ImageView spinnerImage, @NonNull ImageView spinnerImageFavouriteTeam,
      @NonNull Spinner spinnerInternal, @NonNull Spinner spinnerInternalFavouriteTeam,
      @NonNull ConstraintLayout welcomeBonusLayout, @NonNull TextView welcomeBonusTextView) {
    this.rootView = rootView;
    this.bonusPreviewTextView = bonusPreviewTextView;
    this.boxUserOffers = boxUserOffers;
    this.boxUserOffersLayout = boxUserOffersLayout;
    this.callOfferCheckBox = callOfferCheckBox;
    this.depositBtn = depositBtn;
    this.depositLimitLayout = depositLimitLayout;
    this.documentTypeNumber = documentTypeNumber;
    this.documentTypeTextView = documentTypeTextView;
    this.emailOfferCheckBox = emailOfferCheckBox;
    this.explainDocumentType = explainDocumentType;
    this.favoriteTeamTextView = favoriteTeamTextView;
    this.footerView = footerView;
    this.radioGroupWelcomeBonus = radioGroupWelcomeBonus;
    this.regLimitRecycler = regLimitRecycler;
    this.registerBannerView = registerBannerView;
    this.seperatorView = seperatorView;
    this.smsOfferCheckBox = smsOfferCheckBox;
    this.spinnerDocumentType = spinnerDocumentType;
    this.spinnerFavouriteTeam = spinnerFavouriteTeam;
    this.spinnerImage = spinnerImage;
    this.spinnerImageFavouriteTeam = spinnerImageFavouriteTeam;
    this.spinnerInternal = spinnerInternal;
    this.spinnerInternalFavouriteTeam = spinnerInternalFavouriteTeam;
    this.welcomeBonusLayout = welcomeBonusLayout;
    this.welcomeBonusTextView = welcomeBonusTextView;
  }

  /**
   * Returns the root given to bind, narrowing ViewBinding's View return type to ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the root gets no layout parameters from a parent and the caller
   * must add it to a hierarchy itself.
   */
  @NonNull
  public static RegisterFragmentStepFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static RegisterFragmentStepFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent still supplies the root's layout parameters,
    // and attaching is done by hand below. This way the returned view is the layout's own root and
    // not the parent, which bind needs for its ScrollView cast.
    View root = inflater.inflate(R.layout.register_fragment_step_five, parent, false);
    // The view is added to the parent before bind runs, so if bind then throws, the root stays in
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under the root in field order and returns a binding only when all
   * are present. A found view is assigned to its widget type without a check, so a view of another
   * class under a known id fails with ClassCastException rather than the missing-view exception. A
   * root that is not a ScrollView also throws ClassCastException, but only after all lookups pass.
   */
  @NonNull
  public static RegisterFragmentStepFiveBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets a failed lookup jump past the return to the error code below, with id
    // still set. For example, if only spinnerImage is absent, the first nineteen lookups succeed,
    // id is left at R.id.spinnerImage and the exception names that id.
    missingId: {
      id = R.id.bonusPreviewTextView;
      TextView bonusPreviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusPreviewTextView == null) {
        break missingId;
      }

      id = R.id.boxUserOffers;
      CheckBox boxUserOffers = ViewBindings.findChildViewById(rootView, id);
      if (boxUserOffers == null) {
        break missingId;
      }

      id = R.id.boxUserOffersLayout;
      LinearLayoutCompat boxUserOffersLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxUserOffersLayout == null) {
        break missingId;
      }

      id = R.id.callOfferCheckBox;
      CheckBox callOfferCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (callOfferCheckBox == null) {
        break missingId;
      }

      id = R.id.depositBtn;
      CircularProgressButton depositBtn = ViewBindings.findChildViewById(rootView, id);
      if (depositBtn == null) {
        break missingId;
      }

      id = R.id.depositLimitLayout;
      ConstraintLayout depositLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositLimitLayout == null) {
        break missingId;
      }

      id = R.id.documentTypeNumber;
      RegisterTextInputLayout documentTypeNumber = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeNumber == null) {
        break missingId;
      }

      id = R.id.documentTypeTextView;
      TextView documentTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeTextView == null) {
        break missingId;
      }

      id = R.id.emailOfferCheckBox;
      CheckBox emailOfferCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (emailOfferCheckBox == null) {
        break missingId;
      }

      id = R.id.explainDocumentType;
      TextView explainDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (explainDocumentType == null) {
        break missingId;
      }

      id = R.id.favoriteTeamTextView;
      TextView favoriteTeamTextView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTeamTextView == null) {
        break missingId;
      }

      id = R.id.footerView;
      RegistrationFooterView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.radioGroupWelcomeBonus;
      RadioGroup radioGroupWelcomeBonus = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupWelcomeBonus == null) {
        break missingId;
      }

      id = R.id.regLimitRecycler;
      NoviRecyclerView regLimitRecycler = ViewBindings.findChildViewById(rootView, id);
      if (regLimitRecycler == null) {
        break missingId;
      }

      id = R.id.registerBannerView;
      RegisterBannerView registerBannerView = ViewBindings.findChildViewById(rootView, id);
      if (registerBannerView == null) {
        break missingId;
      }

      id = R.id.seperatorView;
      View seperatorView = ViewBindings.findChildViewById(rootView, id);
      if (seperatorView == null) {
        break missingId;
      }

      id = R.id.smsOfferCheckBox;
      CheckBox smsOfferCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (smsOfferCheckBox == null) {
        break missingId;
      }

      id = R.id.spinnerDocumentType;
      RelativeLayout spinnerDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDocumentType == null) {
        break missingId;
      }

      id = R.id.spinnerFavouriteTeam;
      RelativeLayout spinnerFavouriteTeam = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFavouriteTeam == null) {
        break missingId;
      }

      id = R.id.spinnerImage;
      ImageView spinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImage == null) {
        break missingId;
      }

      id = R.id.spinnerImageFavouriteTeam;
      ImageView spinnerImageFavouriteTeam = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImageFavouriteTeam == null) {
        break missingId;
      }

      id = R.id.spinnerInternal;
      Spinner spinnerInternal = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInternal == null) {
        break missingId;
      }

      id = R.id.spinnerInternalFavouriteTeam;
      Spinner spinnerInternalFavouriteTeam = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInternalFavouriteTeam == null) {
        break missingId;
      }

      id = R.id.welcomeBonusLayout;
      ConstraintLayout welcomeBonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBonusLayout == null) {
        break missingId;
      }

      // Last lookup; after it every local is non-null, which is what the constructor call below
      // relies on for its @NonNull parameters.
      id = R.id.welcomeBonusTextView;
      TextView welcomeBonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBonusTextView == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the root cast here is the step that
      // requires a ScrollView root.
      return new RegisterFragmentStepFiveBinding((ScrollView) rootView, bonusPreviewTextView,
          boxUserOffers, boxUserOffersLayout, callOfferCheckBox, depositBtn, depositLimitLayout,
          documentTypeNumber, documentTypeTextView, emailOfferCheckBox, explainDocumentType,
          favoriteTeamTextView, footerView, radioGroupWelcomeBonus, regLimitRecycler,
          registerBannerView, seperatorView, smsOfferCheckBox, spinnerDocumentType,
          spinnerFavouriteTeam, spinnerImage, spinnerImageFavouriteTeam, spinnerInternal,
          spinnerInternalFavouriteTeam, welcomeBonusLayout, welcomeBonusTextView);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned, so a caller that catches this gets no access to the views
    // found before the failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
