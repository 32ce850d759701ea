/*
 * Wraps the holder_user_menu_item layout, whose root view is itself a MessageMenuItem. inflate
 * builds that view and bind wraps it, so the root is exposed both through getRoot and as menuItem.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.MessageMenuItem;

public final class HolderUserMenuItemBinding implements ViewBinding {
  @NonNull
  private final MessageMenuItem rootView;

  @NonNull
  public final MessageMenuItem menuItem;

  private HolderUserMenuItemBinding(@NonNull MessageMenuItem rootView,
      @NonNull MessageMenuItem menuItem) {
    this.rootView = rootView;
    this.menuItem = menuItem;
  }

  @Override
  @NonNull
  public MessageMenuItem getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_user_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserMenuItemBinding bind(@NonNull View rootView) {
    // The only bound view is the root, so there are no child lookups, and a null root is the one
    // missing-view case; it is rejected up front.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // menuItem and the stored rootView are the same object; a root of any other type fails this
    // cast with a ClassCastException.
    MessageMenuItem menuItem = (MessageMenuItem) rootView;
    return new HolderUserMenuItemBinding((MessageMenuItem) rootView, menuItem);
  }
}
