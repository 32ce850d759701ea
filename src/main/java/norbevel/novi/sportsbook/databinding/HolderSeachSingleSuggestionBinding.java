package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * Use the static factory methods to create instances of this class.
 */
@SuppressWarnings("ALL")
public final class HolderSeachSingleSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView suggestionTextView;

  private HolderSeachSingleSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView suggestionTextView) {
    this.rootView = rootView;
    this.suggestionTextView = suggestionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this view hierarchy from the given LayoutInflater.
   */
  @NonNull
  public static HolderSeachSingleSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this view hierarchy from the given LayoutInflater and, if
   * attachToParent is set, attach it to the given view parent.
   */
  @NonNull
  public static HolderSeachSingleSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent throws at addView below.
    View root = inflater.inflate(R.layout.holder_seach_single_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSeachSingleSuggestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so any error from this method names suggestionTextView.
      id = R.id.suggestionTextView;
      TextView suggestionTextView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root element type throws
      // ClassCastException.
      return new HolderSeachSingleSuggestionBinding((ConstraintLayout) rootView,
          suggestionTextView);
    }
    // Only a failed lookup reaches here, naming the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
