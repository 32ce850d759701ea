/*
 * Binds the holder_horse_info_header_item layout: its ConstraintLayout root plus the text view
 * with id infoText. Inflation goes through the two inflate methods into bind, which does the
 * single id lookup and either builds the binding or throws NullPointerException naming the missing
 * id.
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

public final class HolderHorseInfoHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoText;

  private HolderHorseInfoHeaderItemBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull TextView infoText) {
    this.rootView = rootView;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHorseInfoHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHorseInfoHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_horse_info_header_item, parent, false);
    if (attachToParent) {
      // Runs after inflating with attach false, so the returned binding wraps the new root, not
      // parent; parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHorseInfoHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The cast is only checked at run time: a layout whose root is not a ConstraintLayout passes
      // the lookup above but throws ClassCastException here.
      return new HolderHorseInfoHeaderItemBinding((ConstraintLayout) rootView, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
