/*
 * Gives typed access to the cash-out button layout: a cancel text, a success image, two progress
 * bars, an amount text, a label, and the button's container and parent. bind resolves every child
 * before any field is set, so a built instance never holds a missing view. The inflate overloads
 * only produce the root view and pass it to bind. The caller decides through attachToParent
 * whether the root joins a parent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewCashoutButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancellationButton;

  @NonNull
  public final ImageView cashOutSuccessImg;

  @NonNull
  public final ProgressBar cashoutViewPrg;

  @NonNull
  public final TextView openBetsCashoutAmountTxt;

  @NonNull
  public final FrameLayout openBetsCashoutBtnContainer;

  /**
   * This is the root LinearLayout itself rather than a child, so it and rootView always refer to
   * the same object.
   */
  @NonNull
  public final LinearLayout openBetsCashoutBtnParentContainer;

  @NonNull
  public final TextView openBetsCashoutTxt;

  @NonNull
  public final ProgressBar prgOpenBets;

  private ViewCashoutButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancellationButton, @NonNull ImageView cashOutSuccessImg,
      @NonNull ProgressBar cashoutViewPrg, @NonNull TextView openBetsCashoutAmountTxt,
      @NonNull FrameLayout openBetsCashoutBtnContainer,
      @NonNull LinearLayout openBetsCashoutBtnParentContainer, @NonNull TextView openBetsCashoutTxt,
      @NonNull ProgressBar prgOpenBets) {
    this.rootView = rootView;
    this.cancellationButton = cancellationButton;
    this.cashOutSuccessImg = cashOutSuccessImg;
    this.cashoutViewPrg = cashoutViewPrg;
    this.openBetsCashoutAmountTxt = openBetsCashoutAmountTxt;
    this.openBetsCashoutBtnContainer = openBetsCashoutBtnContainer;
    this.openBetsCashoutBtnParentContainer = openBetsCashoutBtnParentContainer;
    this.openBetsCashoutTxt = openBetsCashoutTxt;
    this.prgOpenBets = prgOpenBets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCashoutButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCashoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached but measured against parent's layout parameters. It is added
    // by hand afterwards only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_cashout_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCashoutButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    // The ids are checked in a fixed order, and the first absent one ends the search. For example,
    // if cashoutViewPrg is missing, id is set to it, the break fires, the error names it, and the
    // later views are never looked up.
    missingId: {
      id = R.id.cancellationButton;
      // ViewBindings.findChildViewById searches beneath rootView, not rootView itself, so a root
      // carrying this id would not count as found.
      TextView cancellationButton = ViewBindings.findChildViewById(rootView, id);
      if (cancellationButton == null) {
        break missingId;
      }

      id = R.id.cashOutSuccessImg;
      ImageView cashOutSuccessImg = ViewBindings.findChildViewById(rootView, id);
      if (cashOutSuccessImg == null) {
        break missingId;
      }

      id = R.id.cashoutViewPrg;
      ProgressBar cashoutViewPrg = ViewBindings.findChildViewById(rootView, id);
      if (cashoutViewPrg == null) {
        break missingId;
      }

      id = R.id.openBetsCashoutAmountTxt;
      TextView openBetsCashoutAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (openBetsCashoutAmountTxt == null) {
        break missingId;
      }

      id = R.id.openBetsCashoutBtnContainer;
      FrameLayout openBetsCashoutBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (openBetsCashoutBtnContainer == null) {
        break missingId;
      }

      // This has no lookup because the layout's root fills this role. The cast throws
      // ClassCastException if the inflated root is not a LinearLayout, before any later child is
      // searched.
      LinearLayout openBetsCashoutBtnParentContainer = (LinearLayout) rootView;

      id = R.id.openBetsCashoutTxt;
      TextView openBetsCashoutTxt = ViewBindings.findChildViewById(rootView, id);
      if (openBetsCashoutTxt == null) {
        break missingId;
      }

      id = R.id.prgOpenBets;
      ProgressBar prgOpenBets = ViewBindings.findChildViewById(rootView, id);
      if (prgOpenBets == null) {
        break missingId;
      }

      return new ViewCashoutButtonBinding((LinearLayout) rootView, cancellationButton,
          cashOutSuccessImg, cashoutViewPrg, openBetsCashoutAmountTxt, openBetsCashoutBtnContainer,
          openBetsCashoutBtnParentContainer, openBetsCashoutTxt, prgOpenBets);
    }
    // This is reached only through a break. id then holds the last id assigned, which is the one
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
