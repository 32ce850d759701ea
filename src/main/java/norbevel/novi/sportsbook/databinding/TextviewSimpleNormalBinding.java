/*
 * Binds the textview_simple_normal layout, a lone TextView, and exposes it to callers both through
 * getRoot and as text1.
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

public final class TextviewSimpleNormalBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the root TextView itself, not to a child.
   */
  @NonNull
  public final TextView text1;

  private TextviewSimpleNormalBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewSimpleNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and attaches afterwards only on request. A null parent with
   * attachToParent true throws from addView.
   */
  @NonNull
  public static TextviewSimpleNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.textview_simple_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks rootView for null explicitly, since the annotation does not stop a null at runtime,
   * then casts it. Anything other than a TextView fails with ClassCastException.
   */
  @NonNull
  public static TextviewSimpleNormalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text1 = (TextView) rootView;

    return new TextviewSimpleNormalBinding((TextView) rootView, text1);
  }
}
