/*
 * Wraps the holder_bottom_show_more_odds layout: its root FrameLayout plus a LinearLayout, an
 * ImageView and a TextView found by ID. Both inflate overloads end in bind. bind can also be
 * called directly on a tree inflated elsewhere, as long as its root is a FrameLayout holding all
 * three IDs.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderBottomShowMoreOddsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout expandCollapseLayout;

  @NonNull
  public final ImageView expandCollapseOddsArrow;

  @NonNull
  public final TextView expandCollapseOddsText;

  /**
   * Private, because bind is the only caller and passes views it has already null-checked.
   */
  private HolderBottomShowMoreOddsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout expandCollapseLayout, @NonNull ImageView expandCollapseOddsArrow,
      @NonNull TextView expandCollapseOddsText) {
    this.rootView = rootView;
    this.expandCollapseLayout = expandCollapseLayout;
    this.expandCollapseOddsArrow = expandCollapseOddsArrow;
    this.expandCollapseOddsText = expandCollapseOddsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBottomShowMoreOddsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root attached to nothing, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBottomShowMoreOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false. The parent, when given, only supplies layout params, and
    // the returned view is the new root that bind expects.
    View root = inflater.inflate(R.layout.holder_bottom_show_more_odds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBottomShowMoreOddsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup, and id still holds the failing ID
    // when the block is left.
    missingId: {
      id = R.id.expandCollapseLayout;
      LinearLayout expandCollapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseLayout == null) {
        break missingId;
      }

      id = R.id.expandCollapseOddsArrow;
      ImageView expandCollapseOddsArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseOddsArrow == null) {
        break missingId;
      }

      id = R.id.expandCollapseOddsText;
      TextView expandCollapseOddsText = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseOddsText == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The cast needs a FrameLayout root.
      return new HolderBottomShowMoreOddsBinding((FrameLayout) rootView, expandCollapseLayout,
          expandCollapseOddsArrow, expandCollapseOddsText);
    }
    // getResourceName turns the int ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
