/*
 * Binds the holder_picker_item layout, whose root is a single TextView and has no children to look
 * up. bind casts that root and stores it twice, as the root and as pickerTitleTxt, and inflate
 * just inflates the layout and calls bind.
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

public final class HolderPickerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView pickerTitleTxt;

  private HolderPickerItemBinding(@NonNull TextView rootView, @NonNull TextView pickerTitleTxt) {
    this.rootView = rootView;
    this.pickerTitleTxt = pickerTitleTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPickerItemBinding bind(@NonNull View rootView) {
    // An explicit check, since no child lookup here would fail on a null root; it throws with the
    // message "rootView" before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the title view, so a root that is not a TextView throws
    // ClassCastException here, and pickerTitleTxt and getRoot return the same object.
    TextView pickerTitleTxt = (TextView) rootView;

    return new HolderPickerItemBinding((TextView) rootView, pickerTitleTxt);
  }
}
