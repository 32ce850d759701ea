/*
 * Wraps a layout made of a single TextView, exposing that view both as the root and as title.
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

/**
 * This is a holder for the single text view of the empty_text_view layout
 **/
public final class EmptyTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private EmptyTextViewBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyTextViewBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is rejected explicitly
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root itself, so both fields refer to the same TextView and text set through
    // title changes the view getRoot returns.
    TextView title = (TextView) rootView;

    return new EmptyTextViewBinding((TextView) rootView, title);
  }
}
