/*
 * Wraps the jackpot_model_holder layout, giving typed access to its ConstraintLayout root and six
 * children: two ImageViews, a MaterialCardView and three TextViews. Either inflate overload parses
 * the layout and then calls bind, while bind alone works on a root that was already inflated. bind
 * resolves the children in declaration order and throws on the first absent one, so every returned
 * binding has all six fields non-null.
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

public final class JackpotModelHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgGameImage;

  @NonNull
  public final MaterialCardView containerGame;

  @NonNull
  public final TextView gameCaption;

  @NonNull
  public final ImageView jackPotPriceImg;

  @NonNull
  public final TextView providerGameCaption;

  @NonNull
  public final TextView txtMoneyNow;

  /**
   * Private, so bind is the only path that fills these final fields. Nothing here checks that the
   * children belong to rootView.
   */
  private JackpotModelHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgGameImage, @NonNull MaterialCardView containerGame,
      @NonNull TextView gameCaption, @NonNull ImageView jackPotPriceImg,
      @NonNull TextView providerGameCaption, @NonNull TextView txtMoneyNow) {
    this.rootView = rootView;
    this.bgGameImage = bgGameImage;
    this.containerGame = containerGame;
    this.gameCaption = gameCaption;
    this.jackPotPriceImg = jackPotPriceImg;
    this.providerGameCaption = providerGameCaption;
    this.txtMoneyNow = txtMoneyNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JackpotModelHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because it is used directly to add
   * the view. The binding is returned either way.
   */
  @NonNull
  public static JackpotModelHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jackpot_model_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated elsewhere, not only on one produced by inflate. The root
   * must be a ConstraintLayout that holds every listed id somewhere in its hierarchy.
   */
  @NonNull
  public static JackpotModelHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bgGameImage;
      ImageView bgGameImage = ViewBindings.findChildViewById(rootView, id);
      if (bgGameImage == null) {
        break missingId;
      }

      id = R.id.containerGame;
      MaterialCardView containerGame = ViewBindings.findChildViewById(rootView, id);
      if (containerGame == null) {
        break missingId;
      }

      id = R.id.gameCaption;
      TextView gameCaption = ViewBindings.findChildViewById(rootView, id);
      if (gameCaption == null) {
        break missingId;
      }

      id = R.id.jackPotPriceImg;
      ImageView jackPotPriceImg = ViewBindings.findChildViewById(rootView, id);
      if (jackPotPriceImg == null) {
        break missingId;
      }

      id = R.id.providerGameCaption;
      TextView providerGameCaption = ViewBindings.findChildViewById(rootView, id);
      if (providerGameCaption == null) {
        break missingId;
      }

      id = R.id.txtMoneyNow;
      TextView txtMoneyNow = ViewBindings.findChildViewById(rootView, id);
      if (txtMoneyNow == null) {
        break missingId;
      }

      // The root is cast last, so a root of the wrong type fails only after all six children have
      // been found.
      return new JackpotModelHolderBinding((ConstraintLayout) rootView, bgGameImage, containerGame,
          gameCaption, jackPotPriceImg, providerGameCaption, txtMoneyNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
