/*
 * Binds the holder_apply_partial_cashout layout: a ConstraintLayout root with a progress button
 * and a container holding an image and a text view. inflate builds the layout and hands the root
 * to bind. bind finds the four children in a fixed order and returns a binding only when all of
 * them exist; otherwise it throws with the resource name of the first one that is absent.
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
import norbevel.novi.sportsbook.ui.views.animationable.CircularProgressButton;

public final class HolderApplyPartialCashoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressButton applyBtn;

  @NonNull
  public final TextView cCashOutErrorMsg;

  /**
   * cashOutError is a container, but errorImg and cCashOutErrorMsg are each searched for from
   * rootView rather than from inside it.
   */
  @NonNull
  public final ConstraintLayout cashOutError;

  @NonNull
  public final ImageView errorImg;

  private HolderApplyPartialCashoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressButton applyBtn, @NonNull TextView cCashOutErrorMsg,
      @NonNull ConstraintLayout cashOutError, @NonNull ImageView errorImg) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.cCashOutErrorMsg = cCashOutErrorMsg;
    this.cashOutError = cashOutError;
    this.errorImg = errorImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderApplyPartialCashoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderApplyPartialCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens below. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.holder_apply_partial_cashout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderApplyPartialCashoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The lookups run in the order applyBtn, cCashOutErrorMsg, cashOutError, errorImg. If
    // cashOutError and errorImg were both missing, the break after cashOutError leaves id naming
    // it, so errorImg is never checked.
    missingId: {
      id = R.id.applyBtn;
      CircularProgressButton applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.cCashOutErrorMsg;
      TextView cCashOutErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (cCashOutErrorMsg == null) {
        break missingId;
      }

      id = R.id.cashOutError;
      ConstraintLayout cashOutError = ViewBindings.findChildViewById(rootView, id);
      if (cashOutError == null) {
        break missingId;
      }

      id = R.id.errorImg;
      ImageView errorImg = ViewBindings.findChildViewById(rootView, id);
      if (errorImg == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, the root type of this layout. Any other type throws
      // ClassCastException here, after every lookup has passed.
      return new HolderApplyPartialCashoutBinding((ConstraintLayout) rootView, applyBtn,
          cCashOutErrorMsg, cashOutError, errorImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
