/*
 * Binds a tooltip layout whose root is a MaterialCardView and exposes its one text view as a
 * field. inflate creates the view and hands it to bind. bind finds the child, or throws a
 * NullPointerException naming the resource if it is absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class TooltipLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView toolTipText;

  private TooltipLayoutBinding(@NonNull MaterialCardView rootView, @NonNull TextView toolTipText) {
    this.rootView = rootView;
    this.toolTipText = toolTipText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; the addView call below does the attaching when
    // it is requested.
    View root = inflater.inflate(R.layout.tooltip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolTipText;
      TextView toolTipText = ViewBindings.findChildViewById(rootView, id);
      if (toolTipText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a MaterialCardView.
      return new TooltipLayoutBinding((MaterialCardView) rootView, toolTipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
