/*
 * Gives typed access to the open-bet cashout card's views. Inflate builds the layout and passes
 * its root to bind. Bind finds the error and button subtrees, wraps each in its own binding, finds
 * parentCashOut, and builds the instance. An absent child ends in a NullPointerException naming
 * its ID. The root must be a MaterialCardView.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class HolderUserBetsOpenCashoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds a nested binding, not a view; its children are reached through this object.
   */
  @NonNull
  public final ViewCashoutErrorBinding cashOutButtonError;

  @NonNull
  public final ViewCashoutButtonBinding cashoutButtonView;

  @NonNull
  public final ConstraintLayout parentCashOut;

  private HolderUserBetsOpenCashoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ViewCashoutErrorBinding cashOutButtonError,
      @NonNull ViewCashoutButtonBinding cashoutButtonView,
      @NonNull ConstraintLayout parentCashOut) {
    this.rootView = rootView;
    this.cashOutButtonError = cashOutButtonError;
    this.cashoutButtonView = cashoutButtonView;
    this.parentCashOut = parentCashOut;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsOpenCashoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsOpenCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the card itself; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.holder_user_bets_open_cashout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsOpenCashoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.cashOutButtonError;
      // Fetched as a plain View because the nested binding takes the subtree root.
      View cashOutButtonError = ViewBindings.findChildViewById(rootView, id);
      if (cashOutButtonError == null) {
        break missingId;
      }
      // Bound before cashoutButtonView is checked, so this runs even when a later lookup fails.
      ViewCashoutErrorBinding binding_cashOutButtonError = ViewCashoutErrorBinding.bind(cashOutButtonError);

      id = R.id.cashoutButtonView;
      View cashoutButtonView = ViewBindings.findChildViewById(rootView, id);
      if (cashoutButtonView == null) {
        break missingId;
      }
      ViewCashoutButtonBinding binding_cashoutButtonView = ViewCashoutButtonBinding.bind(cashoutButtonView);

      id = R.id.parentCashOut;
      ConstraintLayout parentCashOut = ViewBindings.findChildViewById(rootView, id);
      if (parentCashOut == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a MaterialCardView.
      return new HolderUserBetsOpenCashoutBinding((MaterialCardView) rootView,
          binding_cashOutButtonError, binding_cashoutButtonView, parentCashOut);
    }
    // id holds the failing ID; for example, a missing parentCashOut gives a message ending in
    // id/parentCashOut.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
