/*
 * Binds holder_kyc_sumbit_button, whose root is itself a MaterialCardView. The root is exposed
 * twice, through getRoot and the card field. inflate builds the tree and passes the root to bind.
 * bind finds the button text, icon, nested next card and title, and throws on the first missing
 * ID. The card reference needs no search because it is the root.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class HolderKycSumbitButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView buttonText;

  /**
   * card holds the same object as rootView, so changes made through card also affect the view
   * returned by getRoot.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView icon;

  /**
   * next is a separate MaterialCardView found beneath the root. It is not the root card.
   */
  @NonNull
  public final MaterialCardView next;

  @NonNull
  public final TextView titleView;

  private HolderKycSumbitButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView buttonText, @NonNull MaterialCardView card,
      @NonNull ImageView icon, @NonNull MaterialCardView next, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.card = card;
    this.icon = icon;
    this.next = next;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderKycSumbitButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderKycSumbitButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. The card is added to parent by the explicit addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.holder_kyc_sumbit_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderKycSumbitButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.buttonText;
      AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // card is taken by casting the root, not by a search, so this step never takes the
      // missing-ID path. A root that is not a MaterialCardView throws ClassCastException here,
      // after buttonText was found but before icon is checked.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.next;
      // findChildViewById looks only beneath rootView, so this search cannot return the root card
      // itself.
      MaterialCardView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView is cast a second time, so the root and card arguments refer to the same object.
      return new HolderKycSumbitButtonBinding((MaterialCardView) rootView, buttonText, card, icon,
          next, titleView);
    }
    // id holds the last ID assigned before the break. A missing title, for example, gives a
    // message ending in id/titleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
