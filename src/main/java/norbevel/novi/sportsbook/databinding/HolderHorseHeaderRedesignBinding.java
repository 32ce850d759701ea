/*
 * Wraps the holder_horse_header_redesign layout, whose root must be a ConstraintLayout, with one
 * required text view, horseHeaderLabel. The inflate methods inflate the layout and delegate to
 * bind, which finds that view by id and throws if it is absent, so a returned binding never holds
 * a null label.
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

public final class HolderHorseHeaderRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView horseHeaderLabel;

  private HolderHorseHeaderRedesignBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull TextView horseHeaderLabel) {
    this.rootView = rootView;
    this.horseHeaderLabel = horseHeaderLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHorseHeaderRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHorseHeaderRedesignBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attach is false here; parent, when
    // given, only supplies layout parameters before the optional addView below.
    View root = inflater.inflate(R.layout.holder_horse_header_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHorseHeaderRedesignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.horse_header_label;
      TextView horseHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (horseHeaderLabel == null) {
        break missingId;
      }

      return new HolderHorseHeaderRedesignBinding((ConstraintLayout) rootView, horseHeaderLabel);
    }
    // Only one lookup precedes this, so the message always names horse_header_label, in the
    // package:id/horse_header_label form that getResourceName gives.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
