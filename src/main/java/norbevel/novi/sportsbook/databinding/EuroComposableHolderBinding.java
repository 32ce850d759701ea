/*
 * Inflates the euro composable holder layout and finds the ComposeView inside its ConstraintLayout
 * root. Both inflate overloads end in bind, which looks the view up by id and throws a
 * NullPointerException naming that id when it is absent. No content is set on the ComposeView
 * here; callers do that through the composableView field.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * this class is a holder for views used in the euro_composable_holder xml
 **/
public final class EuroComposableHolderBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to ConstraintLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composableView;

  private EuroComposableHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composableView) {
    this.rootView = rootView;
    this.composableView = composableView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EuroComposableHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EuroComposableHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done explicitly below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.euro_composable_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EuroComposableHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.composableView;
      // Returns null when no view with this id is found under the root, which sends control to the
      // error path.
      ComposeView composableView = ViewBindings.findChildViewById(rootView, id);
      if (composableView == null) {
        break missingId;
      }

      return new EuroComposableHolderBinding((ConstraintLayout) rootView, composableView);
    }
    // The composableView lookup is the only break, so id here is always R.id.composableView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
