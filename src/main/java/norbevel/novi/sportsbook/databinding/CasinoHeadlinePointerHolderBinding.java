/*
 * Binds the casino_headline_pointer_holder layout, a ConstraintLayout root with one required
 * LinearProgressIndicator. Both inflate methods end in bind, which looks up that single view and
 * throws if it is missing. With just one lookup, bind throws directly instead of breaking out of a
 * labelled block.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Private constructor, so instances come only from bind with pointerView already checked.
 */
public final class CasinoHeadlinePointerHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator pointerView;

  private CasinoHeadlinePointerHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator pointerView) {
    this.rootView = rootView;
    this.pointerView = pointerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoHeadlinePointerHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoHeadlinePointerHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.casino_headline_pointer_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoHeadlinePointerHolderBinding bind(@NonNull View rootView) {
    int id = R.id.pointerView;
    LinearProgressIndicator pointerView = ViewBindings.findChildViewById(rootView, id);
    if (pointerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    return new CasinoHeadlinePointerHolderBinding((ConstraintLayout) rootView, pointerView);
  }
}
