/*
 * Binds the user menu layout, whose CoordinatorLayout root holds a logout label, an included
 * deposit button, a NoviRecyclerView, an account name label and a logout card. inflate builds the
 * layout, adds it to parent only when asked, and calls bind. bind resolves the children in a fixed
 * order, wrapping the deposit include in AccountDepositBtnBinding, and either returns the holder
 * or throws a NullPointerException naming the first id it could not find.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class FragmentUserMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView logoutTxt;

  /**
   * Nested binding for the included deposit button; its inner views are reached through
   * quickDeposit.
   */
  @NonNull
  public final AccountDepositBtnBinding quickDeposit;

  @NonNull
  public final NoviRecyclerView recyclerView;

  @NonNull
  public final TextView userAccountName;

  @NonNull
  public final CardView userMenuLogoutContainer;

  /**
   * Private, and called only from bind once every lookup has succeeded.
   */
  private FragmentUserMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView logoutTxt, @NonNull AccountDepositBtnBinding quickDeposit,
      @NonNull NoviRecyclerView recyclerView, @NonNull TextView userAccountName,
      @NonNull CardView userMenuLogoutContainer) {
    this.rootView = rootView;
    this.logoutTxt = logoutTxt;
    this.quickDeposit = quickDeposit;
    this.recyclerView = recyclerView;
    this.userAccountName = userAccountName;
    this.userMenuLogoutContainer = userMenuLogoutContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root. Attaching to parent happens by hand below
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The resource ids use underscores, such as logout_txt, while the fields use camel case, such
    // as logoutTxt. A missing-view message therefore shows the underscore form.
    missingId: {
      id = R.id.logout_txt;
      TextView logoutTxt = ViewBindings.findChildViewById(rootView, id);
      if (logoutTxt == null) {
        break missingId;
      }

      id = R.id.quick_deposit;
      // The include is found as a plain View and then bound by AccountDepositBtnBinding.bind. That
      // call can throw for its own missing views before the later lookups run.
      View quickDeposit = ViewBindings.findChildViewById(rootView, id);
      if (quickDeposit == null) {
        break missingId;
      }
      AccountDepositBtnBinding binding_quickDeposit = AccountDepositBtnBinding.bind(quickDeposit);

      id = R.id.recyclerView;
      NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.user_account_name;
      TextView userAccountName = ViewBindings.findChildViewById(rootView, id);
      if (userAccountName == null) {
        break missingId;
      }

      id = R.id.user_menu_logout_container;
      CardView userMenuLogoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (userMenuLogoutContainer == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException rather than
      // the missing-view error.
      return new FragmentUserMenuBinding((CoordinatorLayout) rootView, logoutTxt, binding_quickDeposit,
          recyclerView, userAccountName, userMenuLogoutContainer);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // it into a package:type/name string, for example one ending in id/user_account_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
