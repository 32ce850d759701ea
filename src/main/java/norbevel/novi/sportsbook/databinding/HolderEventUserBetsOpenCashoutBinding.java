/*
 * Wraps the holder_event_user_bets_open_cashout card, whose two required children are exposed as
 * bindings of their own layouts rather than as plain views. inflate creates the layout and passes
 * its root to bind. bind finds each child's root view by id and hands it to that child binding
 * class's bind; the results become the public fields. A child root that cannot be found ends
 * binding with a NullPointerException naming its id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class HolderEventUserBetsOpenCashoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Binding for the child at id cashOutButtonError, built by ViewCashoutErrorBinding.bind on that
   * child's root view.
   */
  @NonNull
  public final ViewCashoutErrorBinding cashOutButtonError;

  @NonNull
  public final ViewEventCashoutButtonBinding cashoutButtonView;

  private HolderEventUserBetsOpenCashoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ViewCashoutErrorBinding cashOutButtonError,
      @NonNull ViewEventCashoutButtonBinding cashoutButtonView) {
    this.rootView = rootView;
    this.cashOutButtonError = cashOutButtonError;
    this.cashoutButtonView = cashoutButtonView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEventUserBetsOpenCashoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEventUserBetsOpenCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by the addView below, never by the inflater; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.holder_event_user_bets_open_cashout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEventUserBetsOpenCashoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cashOutButtonError;
      View cashOutButtonError = ViewBindings.findChildViewById(rootView, id);
      if (cashOutButtonError == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found and before the next lookup, so
      // anything this call throws surfaces before cashoutButtonView is ever checked.
      ViewCashoutErrorBinding binding_cashOutButtonError = ViewCashoutErrorBinding.bind(cashOutButtonError);

      id = R.id.cashoutButtonView;
      View cashoutButtonView = ViewBindings.findChildViewById(rootView, id);
      if (cashoutButtonView == null) {
        break missingId;
      }
      ViewEventCashoutButtonBinding binding_cashoutButtonView = ViewEventCashoutButtonBinding.bind(cashoutButtonView);

      // The root is cast to MaterialCardView only after both children are bound, so a root of
      // another type fails here with ClassCastException.
      return new HolderEventUserBetsOpenCashoutBinding((MaterialCardView) rootView,
          binding_cashOutButtonError, binding_cashoutButtonView);
    }
    // Example: if cashoutButtonView is absent, id is R.id.cashoutButtonView and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
