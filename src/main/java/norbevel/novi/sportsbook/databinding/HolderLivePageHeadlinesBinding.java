/*
 * Binds the holder_live_page_headlines layout, whose root element is itself a NoviRecyclerView. No
 * children are looked up, so binding cannot fail on a missing id, only on a null or wrongly typed
 * root. Both public fields lead to one view.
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

public final class HolderLivePageHeadlinesBinding implements ViewBinding {
  @NonNull
  private final NoviRecyclerView rootView;

  @NonNull
  public final NoviRecyclerView livePageCarouselRecyclerView;

  private HolderLivePageHeadlinesBinding(@NonNull NoviRecyclerView rootView,
      @NonNull NoviRecyclerView livePageCarouselRecyclerView) {
    this.rootView = rootView;
    this.livePageCarouselRecyclerView = livePageCarouselRecyclerView;
  }

  @Override
  @NonNull
  public NoviRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLivePageHeadlinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLivePageHeadlinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the inflater returns the recycler root, which bind then casts.
    View root = inflater.inflate(R.layout.holder_live_page_headlines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLivePageHeadlinesBinding bind(@NonNull View rootView) {
    // Explicit null check because, with no child lookup, nothing else would produce a clear error;
    // the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a NoviRecyclerView.
    NoviRecyclerView livePageCarouselRecyclerView = (NoviRecyclerView) rootView;

    return new HolderLivePageHeadlinesBinding((NoviRecyclerView) rootView,
        livePageCarouselRecyclerView);
  }
}
