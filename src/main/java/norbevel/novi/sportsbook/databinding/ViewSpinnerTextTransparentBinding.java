/*
 * Binds the view_spinner_text_transparent layout, whose root is itself a TextView. inflate builds
 * the view and passes it to bind. bind exposes the root both through getRoot and as the public
 * textViewSpinner field.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import norbevel.novi.sportsbook.R;

public final class ViewSpinnerTextTransparentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final TextView textViewSpinner;

  private ViewSpinnerTextTransparentBinding(@NonNull TextView rootView,
      @NonNull TextView textViewSpinner) {
    this.rootView = rootView;
    this.textViewSpinner = textViewSpinner;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpinnerTextTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpinnerTextTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_spinner_text_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpinnerTextTransparentBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime; this explicit check turns a null argument into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root cast throws ClassCastException if the view is not a TextView; the same reference is
    // then passed for both constructor parameters.
    TextView textViewSpinner = (TextView) rootView;

    return new ViewSpinnerTextTransparentBinding((TextView) rootView, textViewSpinner);
  }
}
