/*
 * Gathers the twelve child views of the register_fragment_bonus layout, under its ScrollView root,
 * into public final fields. The inflate overloads turn the layout resource into a view tree and
 * pass its root to bind. bind searches for each child in field order and builds the binding only
 * when all twelve are present. Otherwise it stops at the first absent id and throws a
 * NullPointerException with that id's resource name. Unlike some other bindings, no field here
 * aliases the root, so every field comes from an actual child lookup.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.RegisterBannerView;
import norbevel.novi.sportsbook.ui.views.animationable.CircularProgressButton;

public final class RegisterFragmentBonusBinding implements ViewBinding {
  /**
   * getRoot returns this with the narrowed ScrollView type rather than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView alreadyAccount;

  @NonNull
  public final TextView createAccount;

  @NonNull
  public final CircularProgressButton depositBonus;

  @NonNull
  public final ConstraintLayout layoutCasinoBonus;

  @NonNull
  public final ConstraintLayout layoutSportsBookBonus;

  @NonNull
  public final ImageView noviImageView;

  @NonNull
  public final RegisterBannerView registerBannerView;

  @NonNull
  public final RadioButton registerBonusCasino;

  @NonNull
  public final RadioButton registerBonusSportsBook;

  @NonNull
  public final LinearLayoutCompat registerRadioGroupBonus;

  @NonNull
  public final TextView textBonusCasino;

  @NonNull
  public final TextView textBonusSportsBook;

  /**
   * Private, so instances only come from bind after every view has been found.
   */
  private RegisterFragmentBonusBinding(@NonNull ScrollView rootView,
      @NonNull TextView alreadyAccount, @NonNull TextView createAccount,
      @NonNull CircularProgressButton depositBonus,
      @NonNull ConstraintLayout layoutCasinoBonus,
      @NonNull ConstraintLayout layoutSportsBookBonus, @NonNull ImageView noviImageView,
      @NonNull RegisterBannerView registerBannerView,
      @NonNull RadioButton registerBonusCasino,
      @NonNull RadioButton registerBonusSportsBook,
      @NonNull LinearLayoutCompat registerRadioGroupBonus,
      @NonNull TextView textBonusCasino, @NonNull TextView textBonusSportsBook) {
    this.rootView = rootView;
    this.alreadyAccount = alreadyAccount;
    this.createAccount = createAccount;
    this.depositBonus = depositBonus;
    this.layoutCasinoBonus = layoutCasinoBonus;
    this.layoutSportsBookBonus = layoutSportsBookBonus;
    this.noviImageView = noviImageView;
    this.registerBannerView = registerBannerView;
    this.registerBonusCasino = registerBonusCasino;
    this.registerBonusSportsBook = registerBonusSportsBook;
    this.registerRadioGroupBonus = registerRadioGroupBonus;
    this.textBonusCasino = textBonusCasino;
    this.textBonusSportsBook = textBonusSportsBook;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout parameters and stays detached.
   */
  @NonNull
  public static RegisterFragmentBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false even when attaching, so bind always gets the layout's root. addView does
   * the attaching and throws a NullPointerException if parent is null while attachToParent is
   * true.
   */
  @NonNull
  public static RegisterFragmentBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.register_fragment_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterFragmentBonusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if alreadyAccount and createAccount exist but depositBonus does not, id holds
    // R.id.depositBonus at the break, and the nine later lookups are skipped.
    missingId: {
      id = R.id.alreadyAccount;
      TextView alreadyAccount = ViewBindings.findChildViewById(rootView, id);
      if (alreadyAccount == null) {
        break missingId;
      }

      id = R.id.createAccount;
      TextView createAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.depositBonus;
      // The generic result is cast to CircularProgressButton at this assignment. A child with this
      // id but a different class throws ClassCastException rather than breaking out.
      CircularProgressButton depositBonus = ViewBindings.findChildViewById(rootView, id);
      if (depositBonus == null) {
        break missingId;
      }

      id = R.id.layoutCasinoBonus;
      ConstraintLayout layoutCasinoBonus = ViewBindings.findChildViewById(rootView, id);
      if (layoutCasinoBonus == null) {
        break missingId;
      }

      id = R.id.layoutSportsBookBonus;
      ConstraintLayout layoutSportsBookBonus = ViewBindings.findChildViewById(rootView, id);
      if (layoutSportsBookBonus == null) {
        break missingId;
      }

      id = R.id.noviImageView;
      ImageView noviImageView = ViewBindings.findChildViewById(rootView, id);
      if (noviImageView == null) {
        break missingId;
      }

      id = R.id.registerBannerView;
      // The lookup matches by id only; the RegisterBannerView type is enforced by the cast at this
      // assignment.
      RegisterBannerView registerBannerView = ViewBindings.findChildViewById(rootView, id);
      if (registerBannerView == null) {
        break missingId;
      }

      id = R.id.registerBonusCasino;
      RadioButton registerBonusCasino = ViewBindings.findChildViewById(rootView, id);
      if (registerBonusCasino == null) {
        break missingId;
      }

      id = R.id.registerBonusSportsBook;
      RadioButton registerBonusSportsBook = ViewBindings.findChildViewById(rootView, id);
      if (registerBonusSportsBook == null) {
        break missingId;
      }

      id = R.id.registerRadioGroupBonus;
      LinearLayoutCompat registerRadioGroupBonus = ViewBindings.findChildViewById(rootView, id);
      if (registerRadioGroupBonus == null) {
        break missingId;
      }

      id = R.id.textBonusCasino;
      TextView textBonusCasino = ViewBindings.findChildViewById(rootView, id);
      if (textBonusCasino == null) {
        break missingId;
      }

      id = R.id.textBonusSportsBook;
      TextView textBonusSportsBook = ViewBindings.findChildViewById(rootView, id);
      if (textBonusSportsBook == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed. The ScrollView cast assumes the layout's root
      // type and throws ClassCastException for any other.
      return new RegisterFragmentBonusBinding((ScrollView) rootView, alreadyAccount, createAccount,
          depositBonus, layoutCasinoBonus, layoutSportsBookBonus, noviImageView, registerBannerView,
          registerBonusCasino, registerBonusSportsBook, registerRadioGroupBonus, textBonusCasino,
          textBonusSportsBook);
    }
    // Converts the failing numeric id into its package-qualified resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
