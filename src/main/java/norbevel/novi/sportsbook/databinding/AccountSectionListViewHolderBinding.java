/*
 * Wraps the account_section_list_view_holder layout, exposing a card, an inner container, a
 * warning icon, a title and a second image as typed fields. inflate creates the view tree and
 * hands it to bind. bind resolves all five children in a fixed order, fails on the first one that
 * is absent, and otherwise builds an immutable holder around the same root view. Callers read
 * getRoot for the tree and the public fields for its parts.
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

import com.google.android.material.card.MaterialCardView;

public final class AccountSectionListViewHolderBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to ConstraintLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icWarning;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView userMenuItemMsg;

  private AccountSectionListViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout container,
      @NonNull ImageView icWarning, @NonNull TextView title, @NonNull ImageView userMenuItemMsg) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.icWarning = icWarning;
    this.title = title;
    this.userMenuItemMsg = userMenuItemMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSectionListViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attaches nothing, so the caller is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSectionListViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so the returned root is the layout's own
    // top view even when attachToParent is true. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.account_section_list_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSectionListViewHolderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in `id` for the error message.
    int id;
    missingId: {
      // The lookups run in a fixed order, so the error names the first view that is absent. For
      // example, if cardView is found and container is not, `id` holds R.id.container when the
      // block is left, and icWarning is never searched.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icWarning;
      // The declared type comes from the assignment, so a view of a different class under this id
      // throws ClassCastException rather than breaking out of the block.
      ImageView icWarning = ViewBindings.findChildViewById(rootView, id);
      if (icWarning == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userMenuItemMsg;
      ImageView userMenuItemMsg = ViewBindings.findChildViewById(rootView, id);
      if (userMenuItemMsg == null) {
        break missingId;
      }

      // This line is reached only after all five lookups return non-null, so every @NonNull field
      // holds a real view.
      return new AccountSectionListViewHolderBinding((ConstraintLayout) rootView, cardView,
          container, icWarning, title, userMenuItemMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
