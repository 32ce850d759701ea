/*
 * Binds the user bets bottom sheet layout. inflate builds the view tree from the layout resource,
 * and bind looks up the list and the view22 child under the LinearLayout root. The result is a
 * holder whose fields never change, or a NullPointerException naming the first id that was not
 * found.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class FragmentUserBetsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bottomSheetList;

  /**
   * Kept as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View view22;

  private FragmentUserBetsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bottomSheetList, @NonNull View view22) {
    this.rootView = rootView;
    this.bottomSheetList = bottomSheetList;
    this.view22 = view22;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBetsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBetsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. When attachToParent is true, the root is
    // added to parent by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_user_bets_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBetsBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // bottomSheetList is checked before view22, so if both are absent, the error names
    // bottomSheetList.
    missingId: {
      id = R.id.bottomSheetList;
      RecyclerView bottomSheetList = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetList == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // another type.
      return new FragmentUserBetsBottomSheetBinding((LinearLayout) rootView, bottomSheetList,
          view22);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
