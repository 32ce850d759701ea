/*
 * Gives typed access to the holder_reg_view_limit layout: a TextView and a LimitVIew under a
 * ConstraintLayout root. Inflating passes the new root to bind, which finds both children by id.
 * Bind then either builds the binding or throws a NullPointerException naming the first id that
 * was absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.LimitVIew;

/**
 * Use the static factory methods to create instances of this class.
 */
@SuppressWarnings("ALL")
public final class HolderRegViewLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView limitChoiceTxt;

  /**
   * findChildViewById returns a generic type. A view with this id that is not a LimitVIew
   * therefore fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final LimitVIew regLimitView;

  private HolderRegViewLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView limitChoiceTxt, @NonNull LimitVIew regLimitView) {
    this.rootView = rootView;
    this.limitChoiceTxt = limitChoiceTxt;
    this.regLimitView = regLimitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this view hierarchy from the given LayoutInflater.
   */
  @NonNull
  public static HolderRegViewLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no parent layout parameters and is returned detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this view hierarchy from the given LayoutInflater and, if
   * attachToParent is set, attach it to the given view parent.
   */
  @NonNull
  public static HolderRegViewLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.holder_reg_view_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRegViewLimitBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the return and reaches the throw with id still set to the failed lookup.
    // For example, id is R.id.regLimitView when only limitChoiceTxt was found.
    missingId: {
      id = R.id.limitChoiceTxt;
      TextView limitChoiceTxt = ViewBindings.findChildViewById(rootView, id);
      if (limitChoiceTxt == null) {
        break missingId;
      }

      id = R.id.regLimitView;
      LimitVIew regLimitView = ViewBindings.findChildViewById(rootView, id);
      if (regLimitView == null) {
        break missingId;
      }

      return new HolderRegViewLimitBinding((ConstraintLayout) rootView, limitChoiceTxt,
          regLimitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
