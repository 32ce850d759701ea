package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * Use the static factory methods to create instances of this class.
 */
@SuppressWarnings("ALL")
public final class HolderRacePositionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView position;

  private HolderRacePositionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView position) {
    this.rootView = rootView;
    this.position = position;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this view hierarchy from the given LayoutInflater.
   */
  @NonNull
  public static HolderRacePositionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this view hierarchy from the given LayoutInflater and, if
   * attachToParent is set, attach it to the given view parent.
   */
  @NonNull
  public static HolderRacePositionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps control in the branch below, which throws if asked to
    // attach to a null parent.
    View root = inflater.inflate(R.layout.holder_race_position_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRacePositionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so any error reported here names the position view.
      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so changing the layout's root element type breaks
      // binding with a ClassCastException.
      return new HolderRacePositionViewBinding((RelativeLayout) rootView, position);
    }
    // Runs only after the position lookup fails, converting the ID to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
