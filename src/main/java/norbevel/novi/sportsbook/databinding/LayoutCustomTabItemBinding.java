/*
 * Wraps the tab item layout, a RelativeLayout root holding a tabText child, in an object with
 * typed fields. inflate builds the layout and hands the new root to bind. bind can also wrap a
 * view built elsewhere, and it throws if tabText cannot be found.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class LayoutCustomTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dayRelativeLayout;

  @NonNull
  public final TextView tabText;

  private LayoutCustomTabItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dayRelativeLayout, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.dayRelativeLayout = dayRelativeLayout;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params for the root. Attaching is
    // done by hand because inflating with attach set would return the parent, not the new root.
    View root = inflater.inflate(R.layout.layout_custom_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup here: the root itself becomes dayRelativeLayout, so it is the same object that
      // getRoot() returns.
      RelativeLayout dayRelativeLayout = (RelativeLayout) rootView;
      id = R.id.tabText;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      return new LayoutCustomTabItemBinding((RelativeLayout) rootView, dayRelativeLayout, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
