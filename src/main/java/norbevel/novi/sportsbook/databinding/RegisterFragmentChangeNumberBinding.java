/*
 * Holds the nine child views of the register_fragment_change_number layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and passes its root to bind. bind looks up each
 * child in field order and returns a binding only when every lookup succeeds. Otherwise the first
 * absent id is reported through a NullPointerException carrying its resource name.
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
import norbevel.novi.sportsbook.ui.views.RegisterTextInputLayoutMobile;

import com.google.android.material.button.MaterialButton;

public final class RegisterFragmentChangeNumberBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrowed ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView beProtectedImageView;

  @NonNull
  public final TextView beProtectedTextView;

  @NonNull
  public final MaterialButton changeNumberBtn;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView issueTextView;

  @NonNull
  public final RegisterTextInputLayoutMobile mobileInputLayout;

  @NonNull
  public final TextView plainText;

  @NonNull
  public final TextView verificationExplainTextView;

  /**
   * Private, so construction happens only inside bind once all nine views are known.
   */
  private RegisterFragmentChangeNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView beProtectedImageView, @NonNull TextView beProtectedTextView,
      @NonNull MaterialButton changeNumberBtn, @NonNull ConstraintLayout errorLayout,
      @NonNull ImageView imageView4, @NonNull TextView issueTextView,
      @NonNull RegisterTextInputLayoutMobile mobileInputLayout,
      @NonNull TextView plainText, @NonNull TextView verificationExplainTextView) {
    this.rootView = rootView;
    this.beProtectedImageView = beProtectedImageView;
    this.beProtectedTextView = beProtectedTextView;
    this.changeNumberBtn = changeNumberBtn;
    this.errorLayout = errorLayout;
    this.imageView4 = imageView4;
    this.issueTextView = issueTextView;
    this.mobileInputLayout = mobileInputLayout;
    this.plainText = plainText;
    this.verificationExplainTextView = verificationExplainTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is inflated detached and without container layout parameters.
   */
  @NonNull
  public static RegisterFragmentChangeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so bind receives the layout root. attachToParent true then requires
   * a non-null parent for addView.
   */
  @NonNull
  public static RegisterFragmentChangeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.register_fragment_change_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterFragmentChangeNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if only verificationExplainTextView is absent, the first eight lookups succeed and
    // id ends as R.id.verificationExplainTextView when the block is left.
    missingId: {
      id = R.id.beProtectedImageView;
      ImageView beProtectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (beProtectedImageView == null) {
        break missingId;
      }

      id = R.id.beProtectedTextView;
      TextView beProtectedTextView = ViewBindings.findChildViewById(rootView, id);
      if (beProtectedTextView == null) {
        break missingId;
      }

      id = R.id.changeNumberBtn;
      MaterialButton changeNumberBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeNumberBtn == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      ConstraintLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.issueTextView;
      TextView issueTextView = ViewBindings.findChildViewById(rootView, id);
      if (issueTextView == null) {
        break missingId;
      }

      id = R.id.mobileInputLayout;
      // The RegisterTextInputLayoutMobile type is enforced by the cast at this assignment; a child
      // of another class with this id throws ClassCastException.
      RegisterTextInputLayoutMobile mobileInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileInputLayout == null) {
        break missingId;
      }

      id = R.id.plainText;
      TextView plainText = ViewBindings.findChildViewById(rootView, id);
      if (plainText == null) {
        break missingId;
      }

      id = R.id.verificationExplainTextView;
      TextView verificationExplainTextView = ViewBindings.findChildViewById(rootView, id);
      if (verificationExplainTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The cast assumes the root is a
      // ConstraintLayout.
      return new RegisterFragmentChangeNumberBinding((ConstraintLayout) rootView,
          beProtectedImageView, beProtectedTextView, changeNumberBtn, errorLayout, imageView4,
          issueTextView, mobileInputLayout, plainText, verificationExplainTextView);
    }
    // id still holds the failing lookup's id, so the message names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
