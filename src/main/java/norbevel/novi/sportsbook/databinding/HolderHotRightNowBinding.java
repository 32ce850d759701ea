/*
 * Binds the six required children of the holder_hot_right_now layout, including two
 * NoviRecyclerView lists, to public fields under a FrameLayout root. inflate creates the view tree
 * and hands it to bind, and bind can also be used alone on an existing tree. The lookups run in
 * declaration order, and the first missing view ends the search with a NullPointerException that
 * names its id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class HolderHotRightNowBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoviRecyclerView hotRightNowIconsRecycler;

  @NonNull
  public final NoviRecyclerView hotRightNowRecycler;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView topMachTxt;

  @NonNull
  public final ImageView topMatchIndicator;

  @NonNull
  public final ConstraintLayout topMatchLayout;

  private HolderHotRightNowBinding(@NonNull FrameLayout rootView,
      @NonNull NoviRecyclerView hotRightNowIconsRecycler,
      @NonNull NoviRecyclerView hotRightNowRecycler, @NonNull LinearLayout linearLayout,
      @NonNull TextView topMachTxt, @NonNull ImageView topMatchIndicator,
      @NonNull ConstraintLayout topMatchLayout) {
    this.rootView = rootView;
    this.hotRightNowIconsRecycler = hotRightNowIconsRecycler;
    this.hotRightNowRecycler = hotRightNowRecycler;
    this.linearLayout = linearLayout;
    this.topMachTxt = topMachTxt;
    this.topMatchIndicator = topMatchIndicator;
    this.topMatchLayout = topMatchLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHotRightNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static HolderHotRightNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; that is done only by the addView below when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.holder_hot_right_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHotRightNowBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block with id still set, and the code after the
    // block turns that id into the error message.
    missingId: {
      id = R.id.hotRightNowIconsRecycler;
      NoviRecyclerView hotRightNowIconsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hotRightNowIconsRecycler == null) {
        break missingId;
      }

      id = R.id.hotRightNowRecycler;
      NoviRecyclerView hotRightNowRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hotRightNowRecycler == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.topMachTxt;
      TextView topMachTxt = ViewBindings.findChildViewById(rootView, id);
      if (topMachTxt == null) {
        break missingId;
      }

      id = R.id.topMatchIndicator;
      ImageView topMatchIndicator = ViewBindings.findChildViewById(rootView, id);
      if (topMatchIndicator == null) {
        break missingId;
      }

      // topMatchLayout is checked last, so it is reported missing only when all five earlier views
      // exist.
      id = R.id.topMatchLayout;
      ConstraintLayout topMatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMatchLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when every child
      // was found.
      return new HolderHotRightNowBinding((FrameLayout) rootView, hotRightNowIconsRecycler,
          hotRightNowRecycler, linearLayout, topMachTxt, topMatchIndicator, topMatchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
