/*
 * Wraps a layout whose root is a single NoviRecyclerView. bind casts that root, so getRoot and
 * recyclerView return the same instance.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class ViewCommonRecyclerBinding implements ViewBinding {
  @NonNull
  private final NoviRecyclerView rootView;

  @NonNull
  public final NoviRecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, which passes the same view for both parameters.
   */
  private ViewCommonRecyclerBinding(@NonNull NoviRecyclerView rootView,
      @NonNull NoviRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NoviRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attachment follows through
    // addView when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_common_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonRecyclerBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException, so this binding accepts only a
    // NoviRecyclerView root.
    NoviRecyclerView recyclerView = (NoviRecyclerView) rootView;

    return new ViewCommonRecyclerBinding((NoviRecyclerView) rootView, recyclerView);
  }
}
