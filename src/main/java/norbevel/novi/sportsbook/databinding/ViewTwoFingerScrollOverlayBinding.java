/*
 * Binds the view_two_finger_scroll_overlay layout: a ConstraintLayout root with two
 * MaterialButtons, an ImageView and a TextView. The inflate overloads inflate the layout and pass
 * the root to bind. bind casts the root, resolves the four children in order and returns a holder.
 * If a child is missing, it throws a NullPointerException that names the first missing id. The
 * root is exposed twice, through getRoot and through the twoFingerScrollOverlay field.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.button.MaterialButton;

public final class ViewTwoFingerScrollOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot refer to
   * one object.
   */
  @NonNull
  public final ConstraintLayout twoFingerScrollOverlay;

  @NonNull
  public final MaterialButton twoFingerScrollOverlayClose;

  @NonNull
  public final MaterialButton twoFingerScrollOverlayDontShowAgain;

  @NonNull
  public final ImageView twoFingerScrollOverlayImage;

  @NonNull
  public final TextView twoFingerScrollOverlayText;

  private ViewTwoFingerScrollOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout twoFingerScrollOverlay,
      @NonNull MaterialButton twoFingerScrollOverlayClose,
      @NonNull MaterialButton twoFingerScrollOverlayDontShowAgain,
      @NonNull ImageView twoFingerScrollOverlayImage,
      @NonNull TextView twoFingerScrollOverlayText) {
    this.rootView = rootView;
    this.twoFingerScrollOverlay = twoFingerScrollOverlay;
    this.twoFingerScrollOverlayClose = twoFingerScrollOverlayClose;
    this.twoFingerScrollOverlayDontShowAgain = twoFingerScrollOverlayDontShowAgain;
    this.twoFingerScrollOverlayImage = twoFingerScrollOverlayImage;
    this.twoFingerScrollOverlayText = twoFingerScrollOverlayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTwoFingerScrollOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTwoFingerScrollOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout parameters. When attachToParent is
    // true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.view_two_finger_scroll_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTwoFingerScrollOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child view and reports its id.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists. No break comes before the first id
      // assignment, so id is always set when the block is left.
      ConstraintLayout twoFingerScrollOverlay = (ConstraintLayout) rootView;

      id = R.id.twoFingerScrollOverlayClose;
      // The generic lookup result is cast on assignment. A view with this id that is not a
      // MaterialButton throws ClassCastException instead of taking the missing-id path.
      MaterialButton twoFingerScrollOverlayClose = ViewBindings.findChildViewById(rootView, id);
      if (twoFingerScrollOverlayClose == null) {
        break missingId;
      }

      id = R.id.twoFingerScrollOverlayDontShowAgain;
      // Checked second. If both buttons are absent, the error names twoFingerScrollOverlayClose,
      // not this one.
      MaterialButton twoFingerScrollOverlayDontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (twoFingerScrollOverlayDontShowAgain == null) {
        break missingId;
      }

      id = R.id.twoFingerScrollOverlayImage;
      ImageView twoFingerScrollOverlayImage = ViewBindings.findChildViewById(rootView, id);
      if (twoFingerScrollOverlayImage == null) {
        break missingId;
      }

      id = R.id.twoFingerScrollOverlayText;
      TextView twoFingerScrollOverlayText = ViewBindings.findChildViewById(rootView, id);
      if (twoFingerScrollOverlayText == null) {
        break missingId;
      }

      return new ViewTwoFingerScrollOverlayBinding((ConstraintLayout) rootView,
          twoFingerScrollOverlay, twoFingerScrollOverlayClose, twoFingerScrollOverlayDontShowAgain,
          twoFingerScrollOverlayImage, twoFingerScrollOverlayText);
    }
    // id holds the last id assigned before the break, for example R.id.twoFingerScrollOverlayText
    // when only that text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
