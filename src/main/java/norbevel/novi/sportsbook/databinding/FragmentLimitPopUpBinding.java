/*
 * Binds the limit pop-up layout, whose root view is itself a NoviRecyclerView. With no children to
 * find, bind makes no id lookups and cannot fail for a missing view; it only checks for a null
 * root and casts.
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

public final class FragmentLimitPopUpBinding implements ViewBinding {
  @NonNull
  private final NoviRecyclerView rootView;

  /**
   * Same object as rootView; getRoot() and limitRecycler give the identical recycler.
   */
  @NonNull
  public final NoviRecyclerView limitRecycler;

  private FragmentLimitPopUpBinding(@NonNull NoviRecyclerView rootView,
      @NonNull NoviRecyclerView limitRecycler) {
    this.rootView = rootView;
    this.limitRecycler = limitRecycler;
  }

  @Override
  @NonNull
  public NoviRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_limit_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimitPopUpBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this is the only check before the cast; a null root throws
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a NoviRecyclerView.
    NoviRecyclerView limitRecycler = (NoviRecyclerView) rootView;

    return new FragmentLimitPopUpBinding((NoviRecyclerView) rootView, limitRecycler);
  }
}
