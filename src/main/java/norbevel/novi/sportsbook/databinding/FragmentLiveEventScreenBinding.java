/*
 * Holds typed, non-null references to the views of an inflated live-event screen: its header parts
 * and a rotatable recycler list. Both inflate overloads inflate the layout and pass the root to
 * bind. Bind looks up each child by id and calls the private constructor only once all are found.
 * Bind can also be called on a root inflated elsewhere. It throws rather than return a partial
 * binding.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRotatableRecyclerView;

public final class FragmentLiveEventScreenBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final FrameLayout headerCloseBtn;

  @NonNull
  public final ImageView headerExpandCollapseBtn;

  @NonNull
  public final FrameLayout headerExpandCollapseBtnContainer;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final NoviRotatableRecyclerView liveEventRecyclerView;

  /**
   * Private so that instances come only from bind, which has already checked every argument before
   * any field is set.
   */
  private FragmentLiveEventScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull FrameLayout headerCloseBtn,
      @NonNull ImageView headerExpandCollapseBtn,
      @NonNull FrameLayout headerExpandCollapseBtnContainer, @NonNull ImageView headerImage,
      @NonNull TextView headerTitle, @NonNull NoviRotatableRecyclerView liveEventRecyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.headerCloseBtn = headerCloseBtn;
    this.headerExpandCollapseBtn = headerExpandCollapseBtn;
    this.headerExpandCollapseBtnContainer = headerExpandCollapseBtnContainer;
    this.headerImage = headerImage;
    this.headerTitle = headerTitle;
    this.liveEventRecyclerView = liveEventRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveEventScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveEventScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params for the root.
    // Attaching is done by addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live_event_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveEventScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id holding the first
    // missing view in lookup order. For example, if header exists but headerCloseBtn does not, the
    // message names headerCloseBtn and no later view is checked.
    missingId: {
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerCloseBtn;
      FrameLayout headerCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerCloseBtn == null) {
        break missingId;
      }

      id = R.id.headerExpandCollapseBtn;
      ImageView headerExpandCollapseBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerExpandCollapseBtn == null) {
        break missingId;
      }

      id = R.id.headerExpandCollapseBtnContainer;
      FrameLayout headerExpandCollapseBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerExpandCollapseBtnContainer == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.liveEventRecyclerView;
      NoviRotatableRecyclerView liveEventRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (liveEventRecyclerView == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentLiveEventScreenBinding((ConstraintLayout) rootView, header,
          headerCloseBtn, headerExpandCollapseBtn, headerExpandCollapseBtnContainer, headerImage,
          headerTitle, liveEventRecyclerView);
    }
    // Turns the numeric id into its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
