/*
 * Wraps the view_tooltip_item layout, a LinearLayout root with one required TextView called
 * tooltipTxt. Both inflate overloads inflate the layout and then call bind. bind can also be given
 * an already inflated view. It either returns a holder for the root and its child or throws an
 * error that names the missing id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewTooltipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tooltipTxt;

  private ViewTooltipItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tooltipTxt) {
    this.rootView = rootView;
    this.tooltipTxt = tooltipTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTooltipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTooltipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false, so parent only supplies layout parameters. Attaching is
    // done by hand below, which means parent must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_tooltip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTooltipItemBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.tooltip_txt;
      TextView tooltipTxt = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTxt == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds; a root that is not a LinearLayout
      // fails here with a ClassCastException.
      return new ViewTooltipItemBinding((LinearLayout) rootView, tooltipTxt);
    }
    // Reached only through the break, so id still holds R.id.tooltip_txt, and the message ends
    // with that id's package:type/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
