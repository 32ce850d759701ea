/*
 * Holds typed references to the views of the open_bets_tabs_layout layout. The root is a
 * LinearLayout containing a left and a right tab, each built from a ConstraintLayout, a TextView
 * and a TypingIndicatorView. inflate builds the view tree and hands it to bind. bind looks up all
 * six children before it creates the object, so every public field is set on any instance it
 * returns.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.zopim.android.sdk.chatlog.view.TypingIndicatorView;

public final class OpenBetsTabsLayoutBinding implements ViewBinding {
  /**
   * Root of the layout. It is private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two indicator fields use TypingIndicatorView. If the layout puts a different class under
   * these ids, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TypingIndicatorView tabIndicatorLeft;

  @NonNull
  public final TypingIndicatorView tabIndicatorRight;

  @NonNull
  public final ConstraintLayout tabLeft;

  @NonNull
  public final ConstraintLayout tabRight;

  @NonNull
  public final TextView tabTextLeft;

  @NonNull
  public final TextView tabTextRight;

  private OpenBetsTabsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TypingIndicatorView tabIndicatorLeft,
      @NonNull TypingIndicatorView tabIndicatorRight, @NonNull ConstraintLayout tabLeft,
      @NonNull ConstraintLayout tabRight, @NonNull TextView tabTextLeft,
      @NonNull TextView tabTextRight) {
    this.rootView = rootView;
    this.tabIndicatorLeft = tabIndicatorLeft;
    this.tabIndicatorRight = tabIndicatorRight;
    this.tabLeft = tabLeft;
    this.tabRight = tabRight;
    this.tabTextLeft = tabTextLeft;
    this.tabTextRight = tabTextRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenBetsTabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenBetsTabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the result is the layout root and not parent. The parent only
    // lends layout params here.
    View root = inflater.inflate(R.layout.open_bets_tabs_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenBetsTabsLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the block so that, after a break, the error message can report whichever id was
    // being looked up.
    int id;
    missingId: {
      id = R.id.tabIndicatorLeft;
      // The first null breaks out of the block. When several views are missing, only the earliest
      // in this order is named, so a layout that lacks both indicators reports tabIndicatorLeft.
      TypingIndicatorView tabIndicatorLeft = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorLeft == null) {
        break missingId;
      }

      id = R.id.tabIndicatorRight;
      TypingIndicatorView tabIndicatorRight = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorRight == null) {
        break missingId;
      }

      id = R.id.tabLeft;
      ConstraintLayout tabLeft = ViewBindings.findChildViewById(rootView, id);
      if (tabLeft == null) {
        break missingId;
      }

      id = R.id.tabRight;
      ConstraintLayout tabRight = ViewBindings.findChildViewById(rootView, id);
      if (tabRight == null) {
        break missingId;
      }

      id = R.id.tabTextLeft;
      TextView tabTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (tabTextLeft == null) {
        break missingId;
      }

      id = R.id.tabTextRight;
      TextView tabTextRight = ViewBindings.findChildViewById(rootView, id);
      if (tabTextRight == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a LinearLayout fails here only after all six
      // lookups have passed.
      return new OpenBetsTabsLayoutBinding((LinearLayout) rootView, tabIndicatorLeft,
          tabIndicatorRight, tabLeft, tabRight, tabTextLeft, tabTextRight);
    }
    // Resolves the integer id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
