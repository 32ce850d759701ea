/*
 * Binds the demo bottom sheet layout: a handle view, the game image inside a card, game and
 * provider captions, and demo and login buttons. Both inflate methods delegate to bind, which
 * looks up six children by id and throws with the name of the first one that is missing.
 * fragmentContainerView is not looked up at all. It is the root itself, so the binding holds the
 * same ConstraintLayout in both rootView and that field.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.button.MaterialButton;

public final class CasinoGameDemoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomSheetHandle;

  @NonNull
  public final MaterialButton demoBtn;

  /**
   * Same object as rootView, assigned by cast in bind, not found by id.
   */
  @NonNull
  public final ConstraintLayout fragmentContainerView;

  @NonNull
  public final TextView gameCaption;

  @NonNull
  public final ImageView gameImage;

  @NonNull
  public final CardView gameImageContainer;

  @NonNull
  public final TextView gameProviderCaption;

  @NonNull
  public final MaterialButton loginBtn;

  private CasinoGameDemoBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSheetHandle, @NonNull MaterialButton demoBtn,
      @NonNull ConstraintLayout fragmentContainerView, @NonNull TextView gameCaption,
      @NonNull ImageView gameImage, @NonNull CardView gameImageContainer,
      @NonNull TextView gameProviderCaption, @NonNull MaterialButton loginBtn) {
    this.rootView = rootView;
    this.bottomSheetHandle = bottomSheetHandle;
    this.demoBtn = demoBtn;
    this.fragmentContainerView = fragmentContainerView;
    this.gameCaption = gameCaption;
    this.gameImage = gameImage;
    this.gameImageContainer = gameImageContainer;
    this.gameProviderCaption = gameProviderCaption;
    this.loginBtn = loginBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoGameDemoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoGameDemoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root passed to bind is the sheet's ConstraintLayout.
    View root = inflater.inflate(R.layout.casino_game_demo_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoGameDemoBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still naming that view; the remaining lookups are skipped.
    missingId: {
      id = R.id.bottomSheetHandle;
      View bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }

      id = R.id.demoBtn;
      MaterialButton demoBtn = ViewBindings.findChildViewById(rootView, id);
      if (demoBtn == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id, so this step cannot produce a missing-id error. It
      // sits between lookups but leaves id unchanged, and a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout fragmentContainerView = (ConstraintLayout) rootView;

      id = R.id.gameCaption;
      TextView gameCaption = ViewBindings.findChildViewById(rootView, id);
      if (gameCaption == null) {
        break missingId;
      }

      id = R.id.gameImage;
      ImageView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.gameImageContainer;
      CardView gameImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameImageContainer == null) {
        break missingId;
      }

      id = R.id.gameProviderCaption;
      TextView gameProviderCaption = ViewBindings.findChildViewById(rootView, id);
      if (gameProviderCaption == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // fragmentContainerView and rootView are one object, so a change made through either one,
      // such as visibility or padding, applies to the whole sheet.
      return new CasinoGameDemoBottomSheetBinding((ConstraintLayout) rootView, bottomSheetHandle,
          demoBtn, fragmentContainerView, gameCaption, gameImage, gameImageContainer,
          gameProviderCaption, loginBtn);
    }
    // For example, if loginBtn is the only missing view, all earlier lookups pass, id holds
    // R.id.loginBtn, and the message ends in id/loginBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
