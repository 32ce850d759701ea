/*
 * Binds the holder_loading_cashout_bet layout to typed references. inflate turns the layout
 * resource into a view tree rooted at a CardView and hands it to bind. bind looks up nine child
 * views by id and only then builds the binding. Callers reach the tree through getRoot and the
 * children through public final fields, which never change after construction. Either entry works
 * on its own: inflate for a fresh tree, or bind for a tree that other code has already inflated.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderLoadingCashoutBetBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed as CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view4;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the nine
   * views is null.
   */
  private HolderLoadingCashoutBetBinding(@NonNull CardView rootView, @NonNull View view10,
      @NonNull View view11, @NonNull View view12, @NonNull View view13, @NonNull View view4,
      @NonNull View view6, @NonNull View view7, @NonNull View view8, @NonNull View view9) {
    this.rootView = rootView;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view4 = view4;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLoadingCashoutBetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment, so the root's layout attributes get no parent to
    // build layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLoadingCashoutBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the layout's own root rather than the parent, so bind receives the CardView.
    View root = inflater.inflate(R.layout.holder_loading_cashout_bet, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLoadingCashoutBetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Any failed lookup breaks out of the labeled block straight past the constructor call, with
    // id still holding the failing resource id. For example, if view12 is absent, view10 and
    // view11 are found, id is R.id.view12, and the message names view12.
    missingId: {
      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root that is not a CardView throws
      // ClassCastException here rather than earlier.
      return new HolderLoadingCashoutBetBinding((CardView) rootView, view10, view11, view12, view13,
          view4, view6, view7, view8, view9);
    }
    // getResourceName yields the package:type/entry form, so the message ends with something like
    // :id/view4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
