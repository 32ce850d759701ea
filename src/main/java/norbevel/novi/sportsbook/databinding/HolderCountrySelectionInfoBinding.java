/*
 * Binds the holder_country_selection_info layout, whose ConstraintLayout root holds a single
 * ComposeView, to a field. inflate passes the new root to bind, which throws if that view is
 * absent and otherwise builds the instance.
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

public final class HolderCountrySelectionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only located here; this binding sets no content on it, and a ComposeView shows nothing until
   * setContent is called on it.
   */
  @NonNull
  public final ComposeView composeDocumentEditText;

  private HolderCountrySelectionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeDocumentEditText) {
    this.rootView = rootView;
    this.composeDocumentEditText = composeDocumentEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCountrySelectionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCountrySelectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens in the next step, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.holder_country_selection_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCountrySelectionInfoBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // With a single lookup, the only id that can be reported missing is composeDocumentEditText.
    missingId: {
      id = R.id.composeDocumentEditText;
      ComposeView composeDocumentEditText = ViewBindings.findChildViewById(rootView, id);
      if (composeDocumentEditText == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new HolderCountrySelectionInfoBinding((ConstraintLayout) rootView,
          composeDocumentEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
