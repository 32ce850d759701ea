/*
 * Binds the views of the dialog_find_address layout to typed public fields, so callers can reach
 * them without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. Both paths end in bind, which looks
 * up eleven child views in a fixed order and fills the private constructor. If any lookup fails,
 * bind throws instead of returning a partly filled object, so every public field is non-null once
 * an instance exists.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.textfield.TextInputLayout;

public final class DialogFindAddressBinding implements ViewBinding {
  /**
   * Top element of the layout; bind casts the passed root to ConstraintLayout only after all
   * lookups succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressConfirmationTextView;

  @NonNull
  public final TextView addressExplainTextView;

  /**
   * Held as a plain View, so any view class with this ID passes the lookup, but widget-specific
   * methods need a cast.
   */
  @NonNull
  public final View dismiss;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final ImageButton editAddressImage;

  @NonNull
  public final AppCompatEditText editext;

  @NonNull
  public final Guideline gd110;

  @NonNull
  public final Guideline gd20;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ImageButton myLocationBtn;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private DialogFindAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressConfirmationTextView, @NonNull TextView addressExplainTextView,
      @NonNull View dismiss, @NonNull Button doneBtn, @NonNull ImageButton editAddressImage,
      @NonNull AppCompatEditText editext, @NonNull Guideline gd110, @NonNull Guideline gd20,
      @NonNull TextInputLayout inputLayout, @NonNull ImageButton myLocationBtn,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.addressConfirmationTextView = addressConfirmationTextView;
    this.addressExplainTextView = addressExplainTextView;
    this.dismiss = dismiss;
    this.doneBtn = doneBtn;
    this.editAddressImage = editAddressImage;
    this.editext = editext;
    this.gd110 = gd110;
    this.gd20 = gd20;
    this.inputLayout = inputLayout;
    this.myLocationBtn = myLocationBtn;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching fixed to false and adds the root afterwards, so the value passed to
    // bind is always the layout's own root and never the parent that inflate returns when
    // attaching. A true flag with a null parent reaches parent.addView and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_find_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindAddressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the ID that failed. Because lookups run in this order, if both doneBtn and
    // progressBar are absent the exception names doneBtn.
    missingId: {
      id = R.id.addressConfirmationTextView;
      TextView addressConfirmationTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressConfirmationTextView == null) {
        break missingId;
      }

      id = R.id.addressExplainTextView;
      TextView addressExplainTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressExplainTextView == null) {
        break missingId;
      }

      id = R.id.dismiss;
      View dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      Button doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.editAddressImage;
      ImageButton editAddressImage = ViewBindings.findChildViewById(rootView, id);
      if (editAddressImage == null) {
        break missingId;
      }

      id = R.id.editext;
      AppCompatEditText editext = ViewBindings.findChildViewById(rootView, id);
      if (editext == null) {
        break missingId;
      }

      id = R.id.gd_110;
      // Each assignment narrows the generic result to the declared type, so a view with this ID of
      // another class throws ClassCastException rather than breaking to the error path.
      Guideline gd110 = ViewBindings.findChildViewById(rootView, id);
      if (gd110 == null) {
        break missingId;
      }

      id = R.id.gd_20;
      Guideline gd20 = ViewBindings.findChildViewById(rootView, id);
      if (gd20 == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.myLocationBtn;
      ImageButton myLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (myLocationBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new DialogFindAddressBinding((ConstraintLayout) rootView, addressConfirmationTextView,
          addressExplainTextView, dismiss, doneBtn, editAddressImage, editext, gd110, gd20,
          inputLayout, myLocationBtn, progressBar);
    }
    // Reached only after a break; getResourceName gives the full package:type/entry form, such as
    // norbevel.novi.sportsbook:id/doneBtn, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
