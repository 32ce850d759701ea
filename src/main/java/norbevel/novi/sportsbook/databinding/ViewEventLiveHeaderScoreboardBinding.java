/*
 * Gives typed, final references to the ten required child views of the scoreboard live-header
 * layout. An instance comes from an inflate method, which inflates the layout and passes its root
 * to bind, or from bind on a root that is already inflated. bind looks up each child by ID in a
 * fixed order and calls the private constructor only when every one is found; otherwise it throws
 * a NullPointerException naming the first missing ID. Every field is a plain view, and none is a
 * nested binding.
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
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

/**
 * All fields are final and set once by the constructor, so each instance stays tied to the view
 * tree it was bound to.
 */
public final class ViewEventLiveHeaderScoreboardBinding implements ViewBinding {
  /**
   * Layout root; bind casts the passed view to ConstraintLayout only after all ten lookups
   * succeed, so a root of another class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowTimeLineButton;

  @NonNull
  public final ImageView arrowTimeLineButtonClose;

  /**
   * Looked up among the root's children, so this ConstraintLayout is a separate view from the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintRecyclerEvents;

  @NonNull
  public final ImageView imgTimeLineButton;

  @NonNull
  public final TextView minuteTimeLineButton;

  @NonNull
  public final TextView nameTimeLineButton;

  /**
   * Typed as the app's NoviRecyclerView: findChildViewById returns a generic result that the
   * assignment in bind casts, so a view of another class under this ID throws a ClassCastException
   * there.
   */
  @NonNull
  public final NoviRecyclerView recyclerTimeLine;

  @NonNull
  public final LinearLayout timeLineButtonClose;

  @NonNull
  public final TextView timeLineButtonCloseText;

  @NonNull
  public final LinearLayout timeLineButtonOpen;

  /**
   * Private, so instances come only from bind after every lookup has passed; the arguments are
   * stored unchecked.
   */
  private ViewEventLiveHeaderScoreboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowTimeLineButton, @NonNull ImageView arrowTimeLineButtonClose,
      @NonNull ConstraintLayout constraintRecyclerEvents, @NonNull ImageView imgTimeLineButton,
      @NonNull TextView minuteTimeLineButton, @NonNull TextView nameTimeLineButton,
      @NonNull NoviRecyclerView recyclerTimeLine, @NonNull LinearLayout timeLineButtonClose,
      @NonNull TextView timeLineButtonCloseText, @NonNull LinearLayout timeLineButtonOpen) {
    this.rootView = rootView;
    this.arrowTimeLineButton = arrowTimeLineButton;
    this.arrowTimeLineButtonClose = arrowTimeLineButtonClose;
    this.constraintRecyclerEvents = constraintRecyclerEvents;
    this.imgTimeLineButton = imgTimeLineButton;
    this.minuteTimeLineButton = minuteTimeLineButton;
    this.nameTimeLineButton = nameTimeLineButton;
    this.recyclerTimeLine = recyclerTimeLine;
    this.timeLineButtonClose = timeLineButtonClose;
    this.timeLineButtonCloseText = timeLineButtonCloseText;
    this.timeLineButtonOpen = timeLineButtonOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventLiveHeaderScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true, addView does it instead,
    // and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_event_live_header_scoreboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the new layout root, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderScoreboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is assigned before each search, so on a break it still holds the failing ID. Example: if
    // the two arrow images are found but constraintRecyclerEvents is not, the block exits with id
    // equal to R.id.constraintRecyclerEvents.
    missingId: {
      id = R.id.arrowTimeLineButton;
      ImageView arrowTimeLineButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowTimeLineButton == null) {
        break missingId;
      }

      id = R.id.arrowTimeLineButtonClose;
      ImageView arrowTimeLineButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (arrowTimeLineButtonClose == null) {
        break missingId;
      }

      id = R.id.constraintRecyclerEvents;
      ConstraintLayout constraintRecyclerEvents = ViewBindings.findChildViewById(rootView, id);
      if (constraintRecyclerEvents == null) {
        break missingId;
      }

      id = R.id.imgTimeLineButton;
      ImageView imgTimeLineButton = ViewBindings.findChildViewById(rootView, id);
      if (imgTimeLineButton == null) {
        break missingId;
      }

      id = R.id.minuteTimeLineButton;
      TextView minuteTimeLineButton = ViewBindings.findChildViewById(rootView, id);
      if (minuteTimeLineButton == null) {
        break missingId;
      }

      id = R.id.nameTimeLineButton;
      TextView nameTimeLineButton = ViewBindings.findChildViewById(rootView, id);
      if (nameTimeLineButton == null) {
        break missingId;
      }

      id = R.id.recyclerTimeLine;
      NoviRecyclerView recyclerTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTimeLine == null) {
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

      id = R.id.timeLineButtonOpen;
      LinearLayout timeLineButtonOpen = ViewBindings.findChildViewById(rootView, id);
      if (timeLineButtonOpen == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new ViewEventLiveHeaderScoreboardBinding((ConstraintLayout) rootView,
          arrowTimeLineButton, arrowTimeLineButtonClose, constraintRecyclerEvents, imgTimeLineButton,
          minuteTimeLineButton, nameTimeLineButton, recyclerTimeLine, timeLineButtonClose,
          timeLineButtonCloseText, timeLineButtonOpen);
    }
    // Runs only after a break; the numeric id is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
