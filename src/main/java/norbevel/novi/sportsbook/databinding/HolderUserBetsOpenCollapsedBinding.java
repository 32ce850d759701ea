/*
 * Gives typed access to the views of the collapsed open-bet card. Inflate builds the layout and
 * passes its root to bind. Bind wraps the cashout-button subtree in its own binding, looks up the
 * image and four text children by ID, and builds the instance. Any absent child stops binding with
 * a NullPointerException naming that ID. The root must be a MaterialCardView: getRoot returns it,
 * and mainCnt holds the same object.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class HolderUserBetsOpenCollapsedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A nested binding of the same type as the cashout card's button field, built from the subtree
   * at R.id.cashoutButtonView.
   */
  @NonNull
  public final ViewCashoutButtonBinding cashoutButtonView;

  @NonNull
  public final ImageView imgOpenBetsCollapseLive;

  /**
   * Not a child view: bind fills it by casting the root, so it is the same instance getRoot
   * returns.
   */
  @NonNull
  public final MaterialCardView mainCnt;

  @NonNull
  public final TextView txtOpenBetsCollapsedCaption;

  @NonNull
  public final TextView txtOpenBetsCollapsedCount;

  @NonNull
  public final TextView txtOpenBetsCollapsedPrice;

  @NonNull
  public final TextView txtOpenBetsCollapsedType;

  /**
   * Private; bind is the only caller. The four TextView parameters share a type, so argument order
   * must match this list exactly or texts land in the wrong views.
   */
  private HolderUserBetsOpenCollapsedBinding(@NonNull MaterialCardView rootView,
      @NonNull ViewCashoutButtonBinding cashoutButtonView,
      @NonNull ImageView imgOpenBetsCollapseLive, @NonNull MaterialCardView mainCnt,
      @NonNull TextView txtOpenBetsCollapsedCaption, @NonNull TextView txtOpenBetsCollapsedCount,
      @NonNull TextView txtOpenBetsCollapsedPrice, @NonNull TextView txtOpenBetsCollapsedType) {
    this.rootView = rootView;
    this.cashoutButtonView = cashoutButtonView;
    this.imgOpenBetsCollapseLive = imgOpenBetsCollapseLive;
    this.mainCnt = mainCnt;
    this.txtOpenBetsCollapsedCaption = txtOpenBetsCollapsedCaption;
    this.txtOpenBetsCollapsedCount = txtOpenBetsCollapsedCount;
    this.txtOpenBetsCollapsedPrice = txtOpenBetsCollapsedPrice;
    this.txtOpenBetsCollapsedType = txtOpenBetsCollapsedType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsOpenCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsOpenCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root, which bind requires to be the
    // card.
    View root = inflater.inflate(R.layout.holder_user_bets_open_collapsed, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsOpenCollapsedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    // Only the return at the end leaves this block normally; a break leads to the exception below.
    missingId: {
      // The ID is set before the lookup so a break leaves it naming the missing view.
      id = R.id.cashoutButtonView;
      View cashoutButtonView = ViewBindings.findChildViewById(rootView, id);
      if (cashoutButtonView == null) {
        break missingId;
      }
      // The nested bind runs before any other child is looked up.
      ViewCashoutButtonBinding binding_cashoutButtonView = ViewCashoutButtonBinding.bind(cashoutButtonView);

      id = R.id.imgOpenBetsCollapseLive;
      // The inferred cast throws ClassCastException if a non-ImageView sits at this ID.
      ImageView imgOpenBetsCollapseLive = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenBetsCollapseLive == null) {
        break missingId;
      }

      // No ID is recorded here; a root of another type throws ClassCastException.
      MaterialCardView mainCnt = (MaterialCardView) rootView;

      id = R.id.txtOpenBetsCollapsedCaption;
      TextView txtOpenBetsCollapsedCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenBetsCollapsedCaption == null) {
        break missingId;
      }

      id = R.id.txtOpenBetsCollapsedCount;
      TextView txtOpenBetsCollapsedCount = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenBetsCollapsedCount == null) {
        break missingId;
      }

      id = R.id.txtOpenBetsCollapsedPrice;
      TextView txtOpenBetsCollapsedPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenBetsCollapsedPrice == null) {
        break missingId;
      }

      id = R.id.txtOpenBetsCollapsedType;
      TextView txtOpenBetsCollapsedType = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenBetsCollapsedType == null) {
        break missingId;
      }

      // The root is cast a second time, so rootView and mainCnt receive the same object.
      return new HolderUserBetsOpenCollapsedBinding((MaterialCardView) rootView,
          binding_cashoutButtonView, imgOpenBetsCollapseLive, mainCnt, txtOpenBetsCollapsedCaption,
          txtOpenBetsCollapsedCount, txtOpenBetsCollapsedPrice, txtOpenBetsCollapsedType);
    }
    // For example, a missing txtOpenBetsCollapsedCount yields a message ending in
    // id/txtOpenBetsCollapsedCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
