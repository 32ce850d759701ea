/*
 * Holds typed references to the views of the other_category_model_holder layout. The root is a
 * ConstraintLayout, with a MaterialCardView, two ImageViews and two TextViews below it. inflate
 * creates the view tree and passes it to bind. bind resolves all five children in order, then
 * constructs the object, or throws naming the first missing id.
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

public final class OtherCategoryModelHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A MaterialCardView from the material components library. If another class is found under this
   * id, the assignment in bind fails.
   */
  @NonNull
  public final MaterialCardView containerGame;

  @NonNull
  public final TextView gameCaption;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final TextView providerGameCaption;

  /**
   * Private, so bind is the only place instances come from, and it passes non-null views only.
   */
  private OtherCategoryModelHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView containerGame, @NonNull TextView gameCaption,
      @NonNull ImageView imageBackground, @NonNull ImageView imgCategory,
      @NonNull TextView providerGameCaption) {
    this.rootView = rootView;
    this.containerGame = containerGame;
    this.gameCaption = gameCaption;
    this.imageBackground = imageBackground;
    this.imgCategory = imgCategory;
    this.providerGameCaption = providerGameCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherCategoryModelHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, which leaves the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherCategoryModelHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false. Attaching, if
    // requested, happens on the next line.
    View root = inflater.inflate(R.layout.other_category_model_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherCategoryModelHolderBinding bind(@NonNull View rootView) {
    // Outlives the labeled block so the failing id is still known after a break.
    int id;
    missingId: {
      id = R.id.containerGame;
      // Lookups run containerGame, gameCaption, imageBackground, imgCategory, providerGameCaption.
      // With both image views missing, imageBackground is the one reported.
      MaterialCardView containerGame = ViewBindings.findChildViewById(rootView, id);
      if (containerGame == null) {
        break missingId;
      }

      id = R.id.gameCaption;
      TextView gameCaption = ViewBindings.findChildViewById(rootView, id);
      if (gameCaption == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.imgCategory;
      ImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.providerGameCaption;
      TextView providerGameCaption = ViewBindings.findChildViewById(rootView, id);
      if (providerGameCaption == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, and a non-ConstraintLayout root
      // throws ClassCastException here.
      return new OtherCategoryModelHolderBinding((ConstraintLayout) rootView, containerGame,
          gameCaption, imageBackground, imgCategory, providerGameCaption);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
