/*
 * Holds typed references to the five required children of the holder_v2_bet_section_binders
 * layout, whose root is a FrameLayout. inflate builds the tree without attaching it and passes the
 * root to bind. bind finds each child by id, stops at the first absent one and throws with that
 * id's resource name; otherwise the private constructor stores all five.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders;

public final class HolderV2BetSectionBindersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * betOne, betTwo and betThree share the VelbetecOddViewBinders type and differ only by the id
   * they were looked up with.
   */
  @NonNull
  public final VelbetecOddViewBinders betOne;

  @NonNull
  public final LinearLayout betSectionRoot;

  @NonNull
  public final VelbetecOddViewBinders betThree;

  @NonNull
  public final VelbetecOddViewBinders betTwo;

  @NonNull
  public final TextView betVersusTitle;

  private HolderV2BetSectionBindersBinding(@NonNull FrameLayout rootView,
      @NonNull VelbetecOddViewBinders bet_one, @NonNull LinearLayout bet_section_root,
      @NonNull VelbetecOddViewBinders bet_three, @NonNull VelbetecOddViewBinders bet_two,
      @NonNull TextView bet_versus_title) {
    this.rootView = rootView;
    this.betOne = bet_one;
    this.betSectionRoot = bet_section_root;
    this.betThree = bet_three;
    this.betTwo = bet_two;
    this.betVersusTitle = bet_versus_title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderV2BetSectionBindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderV2BetSectionBindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the caller's flag so that the inflater returns the layout root;
    // passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.holder_v2_bet_section_binders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderV2BetSectionBindersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order is betOne, betSectionRoot, betThree, betTwo, so if betTwo and betThree are both
    // absent, the error names betThree.
    missingId: {
      id = R.id.betOne;
      // findChildViewById is generic, so assigning its result here is a cast; a view of another
      // type under this id throws ClassCastException.
      VelbetecOddViewBinders bet_one = ViewBindings.findChildViewById(rootView, id);
      if (bet_one == null) {
        break missingId;
      }

      id = R.id.betSectionRoot;
      LinearLayout bet_section_root = ViewBindings.findChildViewById(rootView, id);
      if (bet_section_root == null) {
        break missingId;
      }

      id = R.id.betThree;
      VelbetecOddViewBinders bet_three = ViewBindings.findChildViewById(rootView, id);
      if (bet_three == null) {
        break missingId;
      }

      id = R.id.betTwo;
      VelbetecOddViewBinders bet_two = ViewBindings.findChildViewById(rootView, id);
      if (bet_two == null) {
        break missingId;
      }

      id = R.id.betVersusTitle;
      TextView bet_versus_title = ViewBindings.findChildViewById(rootView, id);
      if (bet_versus_title == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws, even after every child was found.
      return new HolderV2BetSectionBindersBinding((FrameLayout) rootView, bet_one, bet_section_root,
          bet_three, bet_two, bet_versus_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
