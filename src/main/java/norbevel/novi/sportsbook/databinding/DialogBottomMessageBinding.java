/*
 * Binds the dialog_bottom_message layout to typed fields: title and message texts, a warning icon,
 * an agreement checkbox with its layout, positive and negative buttons in an action container, and
 * a dismiss view. Both inflate overloads end in bind, which looks up twelve child IDs in a fixed
 * order and aliases the root as bottomMessageLayout. The first absent ID stops the lookups and is
 * reported. The class sets no text, listeners or visibility; it only holds final view references.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class DialogBottomMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionButtons;

  @NonNull
  public final CheckBox agreementCheckbox;

  @NonNull
  public final LinearLayout agreementLayout;

  /**
   * Not looked up by ID: bind assigns the root itself, so this and getRoot are the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout bottomMessageLayout;

  @NonNull
  public final Button buttonNegative;

  @NonNull
  public final Button buttonPositive;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dismiss;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView titleMessage;

  @NonNull
  public final LinearLayout topLevelLayout;

  /**
   * Exposed as a plain View, like dismiss.
   */
  @NonNull
  public final View view22;

  @NonNull
  public final TextView viewTitle;

  @NonNull
  public final ImageView warningIcon;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private DialogBottomMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionButtons, @NonNull CheckBox agreementCheckbox,
      @NonNull LinearLayout agreementLayout, @NonNull ConstraintLayout bottomMessageLayout,
      @NonNull Button buttonNegative, @NonNull Button buttonPositive, @NonNull View dismiss,
      @NonNull TextView extraText, @NonNull TextView titleMessage,
      @NonNull LinearLayout topLevelLayout, @NonNull View view22, @NonNull TextView viewTitle,
      @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.agreementCheckbox = agreementCheckbox;
    this.agreementLayout = agreementLayout;
    this.bottomMessageLayout = bottomMessageLayout;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.dismiss = dismiss;
    this.extraText = extraText;
    this.titleMessage = titleMessage;
    this.topLevelLayout = topLevelLayout;
    this.view22 = view22;
    this.viewTitle = viewTitle;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, while attaching is left to addView so the inflated
    // root is what reaches bind. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.actionButtons;
      ConstraintLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.agreementCheckbox;
      CheckBox agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.agreementLayout;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      // This cast happens between lookups, with id still R.id.agreementLayout. A root that is not
      // a ConstraintLayout throws ClassCastException here, before buttonNegative is searched.
      ConstraintLayout bottomMessageLayout = (ConstraintLayout) rootView;

      id = R.id.buttonNegative;
      Button buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.buttonPositive;
      Button buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.dismiss;
      View dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.extraText;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.titleMessage;
      TextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      id = R.id.topLevelLayout;
      LinearLayout topLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLevelLayout == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.warningIcon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, so every field of the new instance
      // is set.
      return new DialogBottomMessageBinding((ConstraintLayout) rootView, actionButtons,
          agreementCheckbox, agreementLayout, bottomMessageLayout, buttonNegative, buttonPositive,
          dismiss, extraText, titleMessage, topLevelLayout, view22, viewTitle, warningIcon);
    }
    // id holds the failed lookup. For example, if the first nine children resolve but view22 does
    // not, id is R.id.view22 and the message ends with its resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
