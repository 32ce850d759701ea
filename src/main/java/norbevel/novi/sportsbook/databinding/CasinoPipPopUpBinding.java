/*
 * Exposes the children of the casino_pip_pop_up layout, a FrameLayout root whose children form a
 * dialog with text, images, a checkbox and two buttons. inflate creates the tree and delegates to
 * bind. bind looks up all seven children in a fixed order and builds the object only once every
 * one is present, so callers never see a partly filled binding.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.button.MaterialButton;

public final class CasinoPipPopUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ImageView dialogLogo;

  @NonNull
  public final AppCompatTextView dialogText;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final CheckBox dontShowAgainCheckBox;

  @NonNull
  public final MaterialButton submitButton;

  private CasinoPipPopUpBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull ImageView dialogLogo,
      @NonNull AppCompatTextView dialogText, @NonNull AppCompatTextView dialogTitle,
      @NonNull ImageView dismissButton, @NonNull CheckBox dontShowAgainCheckBox,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dialogLogo = dialogLogo;
    this.dialogText = dialogText;
    this.dialogTitle = dialogTitle;
    this.dismissButton = dismissButton;
    this.dontShowAgainCheckBox = dontShowAgainCheckBox;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoPipPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoPipPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params suited to
    // that parent; attaching happens afterwards, and only when asked.
    View root = inflater.inflate(R.layout.casino_pip_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoPipPopUpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical id order; the first absent view ends the block, and the later
    // ones are never tried.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialogLogo;
      ImageView dialogLogo = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogo == null) {
        break missingId;
      }

      id = R.id.dialogText;
      // findChildViewById returns the view typed as the declared variable, so a view with this id
      // but of an unrelated class fails with ClassCastException rather than returning null.
      AppCompatTextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.dontShowAgainCheckBox;
      CheckBox dontShowAgainCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dontShowAgainCheckBox == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout, which the getRoot return type depends
      // on.
      return new CasinoPipPopUpBinding((FrameLayout) rootView, cancelButton, dialogLogo, dialogText,
          dialogTitle, dismissButton, dontShowAgainCheckBox, submitButton);
    }
    // Reached only through a break, with id set to the absent view, e.g. R.id.submitButton when
    // the other six were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
