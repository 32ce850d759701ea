/*
 * Binds one row of a user bets bottom sheet: a ConstraintLayout root with a title TextView and a
 * value TextView. Inflation goes through bind, which requires both views and throws naming the
 * first one absent.
 */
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
 * Each instance is built only by bind, so both text fields refer to views found under the same
 * root.
 */
public final class HolderUserBetsBottomSheetItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView userBetsBottomSheetTitle;

  @NonNull public final TextView userBetsBottomSheetValue;

  private HolderUserBetsBottomSheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView userBetsBottomSheetTitle, @NonNull TextView userBetsBottomSheetValue) {
    this.rootView = rootView;
    this.userBetsBottomSheetTitle = userBetsBottomSheetTitle;
    this.userBetsBottomSheetValue = userBetsBottomSheetValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return this row's root; it is attached
    // afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_user_bets_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsBottomSheetItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The title is checked before the value, so a row missing both reports the title id.
      id = R.id.userBetsBottomSheetTitle;
      TextView userBetsBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (userBetsBottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.userBetsBottomSheetValue;
      TextView userBetsBottomSheetValue = ViewBindings.findChildViewById(rootView, id);
      if (userBetsBottomSheetValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type makes the cast throw even when both
      // children exist.
      return new HolderUserBetsBottomSheetItemBinding((ConstraintLayout) rootView,
          userBetsBottomSheetTitle, userBetsBottomSheetValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
