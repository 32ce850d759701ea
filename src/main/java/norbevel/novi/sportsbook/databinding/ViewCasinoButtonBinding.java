/*
 * Gives typed access to the casino-button layout: a MaterialCardView inside a ConstraintLayout
 * root. inflate creates the tree, and bind looks up the one card and builds the holder. bind
 * throws a NullPointerException that names the id if the card is absent.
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

import com.google.android.material.card.MaterialCardView;

public final class ViewCasinoButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView casinoCardView;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate.
   */
  private ViewCasinoButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView casinoCardView) {
    this.rootView = rootView;
    this.casinoCardView = casinoCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCasinoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCasinoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attachment, when requested, follows
    // through addView, so attachToParent true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.view_casino_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCasinoButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    // With a single lookup the labelled block has one break. That break leads straight to the
    // error for casinoCardView.
    missingId: {
      id = R.id.casinoCardView;
      MaterialCardView casinoCardView = ViewBindings.findChildViewById(rootView, id);
      if (casinoCardView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after the card is found. A root of another type fails
      // with ClassCastException.
      return new ViewCasinoButtonBinding((ConstraintLayout) rootView, casinoCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
