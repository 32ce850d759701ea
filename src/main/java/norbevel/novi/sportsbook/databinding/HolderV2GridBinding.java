/*
 * Binds the holder_v2_grid layout, whose root is a LinearLayout, to its one required child,
 * recyclerHorizontalFirstPart of type NoviRecyclerView. inflate builds the tree detached and
 * passes the root to bind. bind finds that child by id, or throws with the id's resource name when
 * it is absent, so every instance holds both views.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class HolderV2GridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only child this binding requires; the assignment in bind casts to
   * NoviRecyclerView, so a view of another type under this id throws ClassCastException.
   */
  @NonNull
  public final NoviRecyclerView recyclerHorizontalFirstPart;

  private HolderV2GridBinding(@NonNull LinearLayout rootView,
      @NonNull NoviRecyclerView recyclerHorizontalFirstPart) {
    this.rootView = rootView;
    this.recyclerHorizontalFirstPart = recyclerHorizontalFirstPart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderV2GridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderV2GridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false; parent only supplies
    // LayoutParams, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.holder_v2_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderV2GridBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // There is one lookup, so a break leaves id equal to R.id.recyclerHorizontalFirstPart.
    missingId: {
      id = R.id.recyclerHorizontalFirstPart;
      NoviRecyclerView recyclerHorizontalFirstPart = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHorizontalFirstPart == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new HolderV2GridBinding((LinearLayout) rootView, recyclerHorizontalFirstPart);
    }
    // getResourceName resolves the numeric id into its readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
