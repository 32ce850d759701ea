/*
 * Binds the dialog_picker layout: apply and cancel buttons, a VelbetecPickerView, and the
 * ConstraintLayout root, which is also exposed as pickerDialogCnt. Inflate builds the tree and
 * hands it to bind. Bind finds the two buttons, takes the root as the container, then finds the
 * picker, and throws a NullPointerException naming the first missing ID.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.VelbetecPickerView;

public final class DialogPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPickerApply;

  @NonNull
  public final Button btnPickerCancel;

  /**
   * Same object as rootView; two names for one view.
   */
  @NonNull
  public final ConstraintLayout pickerDialogCnt;

  @NonNull
  public final VelbetecPickerView pickerView;

  /**
   * Private, so each instance has passed bind's checks for all three looked-up children.
   */
  private DialogPickerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPickerApply,
      @NonNull Button btnPickerCancel, @NonNull ConstraintLayout pickerDialogCnt,
      @NonNull VelbetecPickerView pickerView) {
    this.rootView = rootView;
    this.btnPickerApply = btnPickerApply;
    this.btnPickerCancel = btnPickerCancel;
    this.pickerDialogCnt = pickerDialogCnt;
    this.pickerView = pickerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the root is added with parent.addView
    // after inflation.
    View root = inflater.inflate(R.layout.dialog_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_picker_apply;
      Button btnPickerApply = ViewBindings.findChildViewById(rootView, id);
      if (btnPickerApply == null) {
        break missingId;
      }

      id = R.id.btn_picker_cancel;
      Button btnPickerCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPickerCancel == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than looked up, so it never reaches the missing-ID
      // path. A root that is not a ConstraintLayout throws ClassCastException here, after both
      // buttons were found.
      ConstraintLayout pickerDialogCnt = (ConstraintLayout) rootView;

      id = R.id.picker_view;
      // The view with this ID must be a VelbetecPickerView or subclass, or the assignment throws
      // ClassCastException.
      VelbetecPickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      return new DialogPickerBinding((ConstraintLayout) rootView, btnPickerApply, btnPickerCancel,
          pickerDialogCnt, pickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
