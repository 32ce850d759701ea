/*
 * Holds typed references to the novi_odds_layout layout, whose root is a ConstraintLayout. Both
 * inflate overloads pass the inflated root to bind, which looks up betOne, betThree and betTwo by
 * id. bind calls the private constructor only when all three exist; otherwise it throws naming the
 * first missing id.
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
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders;

/**
 * Binding for novi_odds_layout, which holds three VelbetecOddViewBinders children.
 */
public final class NoviOddsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VelbetecOddViewBinders betOne;

  @NonNull
  public final VelbetecOddViewBinders betThree;

  @NonNull
  public final VelbetecOddViewBinders betTwo;

  /**
   * All three parameters share one type and come in the order betOne, betThree, betTwo, so
   * swapping two arguments here or in bind still compiles but binds the wrong view to a field.
   */
  private NoviOddsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VelbetecOddViewBinders betOne, @NonNull VelbetecOddViewBinders betThree,
      @NonNull VelbetecOddViewBinders betTwo) {
    this.rootView = rootView;
    this.betOne = betOne;
    this.betThree = betThree;
    this.betTwo = betTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoviOddsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoviOddsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind rather than the
    // parent; attaching, if asked, is done with addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.novi_odds_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoviOddsLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup follows the field order, not the numbering in the names: with betThree and betTwo
      // both missing, the exception names betThree.
      id = R.id.betOne;
      VelbetecOddViewBinders betOne = ViewBindings.findChildViewById(rootView, id);
      if (betOne == null) {
        break missingId;
      }

      id = R.id.betThree;
      VelbetecOddViewBinders betThree = ViewBindings.findChildViewById(rootView, id);
      if (betThree == null) {
        break missingId;
      }

      id = R.id.betTwo;
      VelbetecOddViewBinders betTwo = ViewBindings.findChildViewById(rootView, id);
      if (betTwo == null) {
        break missingId;
      }

      return new NoviOddsLayoutBinding((ConstraintLayout) rootView, betOne, betThree, betTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
