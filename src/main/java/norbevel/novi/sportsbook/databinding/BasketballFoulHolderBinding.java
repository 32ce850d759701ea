/*
 * Binds a LinearLayout root and its single required child, a LinearProgressIndicator. Both inflate
 * overloads end in bind, which throws if that child is absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class BasketballFoulHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearProgressIndicator pointerView;

  private BasketballFoulHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearProgressIndicator pointerView) {
    this.rootView = rootView;
    this.pointerView = pointerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketballFoulHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketballFoulHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's own root for bind; attaching is done
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.basketball_foul_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketballFoulHolderBinding bind(@NonNull View rootView) {
    // A single lookup, so the id is used directly; a child of another class under this id fails
    // with ClassCastException rather than the missing-view exception.
    LinearProgressIndicator pointerView = ViewBindings.findChildViewById(rootView, R.id.pointerView);
    if (pointerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.pointerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new BasketballFoulHolderBinding((LinearLayout) rootView, pointerView);
  }
}
