/*
 * Binds the custom_casino_sorting_dialog layout, whose root is a LinearLayoutCompat, to a binding
 * that holds its single ListView. inflate builds the layout, and bind looks up sortingListView by
 * id, failing with a NullPointerException that names the id when it is absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class CustomCasinoSortingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ListView sortingListView;

  private CustomCasinoSortingDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ListView sortingListView) {
    this.rootView = rootView;
    this.sortingListView = sortingListView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCasinoSortingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCasinoSortingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only shapes the root's layout params; attaching is done below, and a
    // true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_casino_sorting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCasinoSortingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sortingListView;
      ListView sortingListView = ViewBindings.findChildViewById(rootView, id);
      if (sortingListView == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new CustomCasinoSortingDialogBinding((LinearLayoutCompat) rootView, sortingListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
