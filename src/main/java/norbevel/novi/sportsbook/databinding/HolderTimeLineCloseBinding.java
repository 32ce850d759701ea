/*
 * Binds the holder_time_line_close layout. inflate builds the views and passes the root to bind,
 * which looks up an image, a linear layout and a text view by id and stores them with the root.
 * getRoot returns the root, and the three child fields give callers direct access without further
 * lookups. bind throws if any of the three children is absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderTimeLineCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowTimeLineButtonClose;

  @NonNull
  public final LinearLayout timeLineButtonClose;

  @NonNull
  public final TextView timeLineButtonCloseText;

  private HolderTimeLineCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowTimeLineButtonClose, @NonNull LinearLayout timeLineButtonClose,
      @NonNull TextView timeLineButtonCloseText) {
    this.rootView = rootView;
    this.arrowTimeLineButtonClose = arrowTimeLineButtonClose;
    this.timeLineButtonClose = timeLineButtonClose;
    this.timeLineButtonCloseText = timeLineButtonCloseText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTimeLineCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTimeLineCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is done below. So
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.holder_time_line_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTimeLineCloseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks stop at the first null. With the arrow and container present but the text view
    // missing, id equals R.id.timeLineButtonCloseText when the block is left.
    missingId: {
      id = R.id.arrowTimeLineButtonClose;
      ImageView arrowTimeLineButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (arrowTimeLineButtonClose == null) {
        break missingId;
      }

      id = R.id.timeLineButtonClose;
      LinearLayout timeLineButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (timeLineButtonClose == null) {
        break missingId;
      }

      id = R.id.timeLineButtonCloseText;
      TextView timeLineButtonCloseText = ViewBindings.findChildViewById(rootView, id);
      if (timeLineButtonCloseText == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root, matching the type getRoot declares.
      return new HolderTimeLineCloseBinding((ConstraintLayout) rootView,
          arrowTimeLineButtonClose, timeLineButtonClose, timeLineButtonCloseText);
    }
    // getResourceName converts the int id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
