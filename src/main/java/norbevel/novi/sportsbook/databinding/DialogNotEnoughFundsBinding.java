/*
 * Binds the dialog_not_enough_funds layout, a ConstraintLayout root holding a button, an image and
 * a text view, to typed public fields. The inflate overloads create the root and pass it to bind.
 * Bind looks the three children up in order and throws a NullPointerException naming the first one
 * it cannot find, so a returned instance never has a null field.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class DialogNotEnoughFundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button notEnoughFundsBtn;

  @NonNull
  public final ImageView notEnoughFundsImg;

  @NonNull
  public final TextView notEnoughFundsTxt;

  /**
   * Private, so bind is the single place that checks every child exists before an instance is
   * made.
   */
  private DialogNotEnoughFundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button notEnoughFundsBtn, @NonNull ImageView notEnoughFundsImg,
      @NonNull TextView notEnoughFundsTxt) {
    this.rootView = rootView;
    this.notEnoughFundsBtn = notEnoughFundsBtn;
    this.notEnoughFundsImg = notEnoughFundsImg;
    this.notEnoughFundsTxt = notEnoughFundsTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotEnoughFundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotEnoughFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The root is attached afterwards
    // only on request, and a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_not_enough_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotEnoughFundsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for reporting: with the button and the text both absent, the message names
      // not_enough_funds_btn, because the search stops at the first miss.
      id = R.id.not_enough_funds_btn;
      Button notEnoughFundsBtn = ViewBindings.findChildViewById(rootView, id);
      if (notEnoughFundsBtn == null) {
        break missingId;
      }

      id = R.id.not_enough_funds_img;
      ImageView notEnoughFundsImg = ViewBindings.findChildViewById(rootView, id);
      if (notEnoughFundsImg == null) {
        break missingId;
      }

      id = R.id.not_enough_funds_txt;
      TextView notEnoughFundsTxt = ViewBindings.findChildViewById(rootView, id);
      if (notEnoughFundsTxt == null) {
        break missingId;
      }

      return new DialogNotEnoughFundsBinding((ConstraintLayout) rootView, notEnoughFundsBtn,
          notEnoughFundsImg, notEnoughFundsTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
