/*
 * Binds the view_spinner_casino_sorting layout, a ConstraintLayout root holding a CardView and a
 * TextView. inflate produces the view tree and always passes it to bind. bind looks up cardView
 * first and textSorting second, and throws a NullPointerException naming the first id it cannot
 * find. A binding that is returned therefore has both child fields set.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewSpinnerCasinoSortingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id cardView; a different view type under that id is not caught by bind's null
   * check.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textSorting;

  private ViewSpinnerCasinoSortingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull TextView textSorting) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.textSorting = textSorting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpinnerCasinoSortingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpinnerCasinoSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root and not the parent. With
    // attachToParent true, addView attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_spinner_casino_sorting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpinnerCasinoSortingBinding bind(@NonNull View rootView) {
    // The labelled block lets each failed lookup break to one shared error path, with id naming
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.textSorting;
      TextView textSorting = ViewBindings.findChildViewById(rootView, id);
      if (textSorting == null) {
        break missingId;
      }

      // Reached only when both lookups return views. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ViewSpinnerCasinoSortingBinding((ConstraintLayout) rootView, cardView,
          textSorting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
