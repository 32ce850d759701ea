/*
 * Binds the user bets container layout: a LinearLayout root holding an included tabs layout and a
 * FrameLayout. inflate builds the layout, adds it to parent only when asked, and passes the root
 * to bind. bind binds the include through OpenBetsTabsLayoutBinding and then looks up the
 * container. Any absent view ends in a NullPointerException that names its resource id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class FragmentUserBetsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OpenBetsTabsLayoutBinding tabsLayout;

  @NonNull
  public final FrameLayout userBetsContainer;

  private FragmentUserBetsContainerBinding(@NonNull LinearLayout rootView,
      @NonNull OpenBetsTabsLayoutBinding tabsLayout, @NonNull FrameLayout userBetsContainer) {
    this.rootView = rootView;
    this.tabsLayout = tabsLayout;
    this.userBetsContainer = userBetsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBetsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBetsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. A non-null parent is
    // required only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_bets_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBetsContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tabsLayout;
      View tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }
      // The include is wrapped in its own binding, so the tab views are reached through
      // tabsLayout. This call can fail on the included layout's own missing views before
      // userBetsContainer is looked up.
      OpenBetsTabsLayoutBinding binding_tabsLayout = OpenBetsTabsLayoutBinding.bind(tabsLayout);

      id = R.id.userBetsContainer;
      FrameLayout userBetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (userBetsContainer == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout root is another type.
      return new FragmentUserBetsContainerBinding((LinearLayout) rootView, binding_tabsLayout,
          userBetsContainer);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
