/*
 * Wraps the layout_sb_taxation_dialog view tree in a binding with one public final field per
 * child: a ConstraintLayout root holding an ImageView and a TextView. inflate builds the tree and
 * delegates to bind, and only bind checks that both children exist.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class LayoutSbTaxationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftImageView;

  @NonNull
  public final TextView taxMessage;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LayoutSbTaxationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView giftImageView, @NonNull TextView taxMessage) {
    this.rootView = rootView;
    this.giftImageView = giftImageView;
    this.taxMessage = taxMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSbTaxationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSbTaxationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached. The explicit addView below is its only attachment, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sb_taxation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSbTaxationDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their descendants but not
      // the root itself. It returns null when rootView is not a ViewGroup.
      id = R.id.giftImageView;
      ImageView giftImageView = ViewBindings.findChildViewById(rootView, id);
      if (giftImageView == null) {
        break missingId;
      }

      id = R.id.taxMessage;
      TextView taxMessage = ViewBindings.findChildViewById(rootView, id);
      if (taxMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new LayoutSbTaxationDialogBinding((ConstraintLayout) rootView, giftImageView,
          taxMessage);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
