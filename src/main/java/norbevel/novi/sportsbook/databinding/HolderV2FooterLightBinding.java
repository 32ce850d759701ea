/*
 * Binds the holder_v2_footer_light layout, whose root is a ConstraintLayout, to its one required
 * text view, footerText. inflate creates the tree detached and passes the root to bind. bind finds
 * the child by id and throws with the id's resource name when it is absent, so a constructed
 * instance always holds both views.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderV2FooterLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only child bind requires; its type is fixed by the assignment in bind, so a view
   * of another type under this id throws ClassCastException.
   */
  @NonNull
  public final TextView footerText;

  private HolderV2FooterLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderV2FooterLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderV2FooterLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflater returns the layout root for bind; parent only
    // supplies LayoutParams unless attachToParent is true.
    View root = inflater.inflate(R.layout.holder_v2_footer_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderV2FooterLightBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With a single lookup, breaking out always leaves id set to R.id.footerText for the message
    // below.
    missingId: {
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new HolderV2FooterLightBinding((ConstraintLayout) rootView, footerText);
    }
    // The numeric id is resolved to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
