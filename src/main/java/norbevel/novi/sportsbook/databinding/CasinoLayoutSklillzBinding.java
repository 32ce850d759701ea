/*
 * Wraps the casino_layout_sklillz layout, whose root view is itself a RecyclerView, so getRoot and
 * recyclerData refer to the same object. inflate builds the view tree and hands it to bind, which
 * only checks for null and casts.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import norbevel.novi.sportsbook.R;

public final class CasinoLayoutSklillzBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerData;

  private CasinoLayoutSklillzBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerData) {
    this.rootView = rootView;
    this.recyclerData = recyclerData;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoLayoutSklillzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoLayoutSklillzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it;
    // attachToParent=true with a null parent makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.casino_layout_sklillz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoLayoutSklillzBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is cast directly, so a root that is not a
    // RecyclerView fails with ClassCastException.
    RecyclerView recyclerData = (RecyclerView) rootView;

    return new CasinoLayoutSklillzBinding((RecyclerView) rootView, recyclerData);
  }
}
