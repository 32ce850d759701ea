/*
 * Binds the holder_horse_racing_horse_info_empty_message layout: a ConstraintLayout root holding
 * one text view with id message_txt, stored as messageTxt. bind resolves that view and throws
 * NullPointerException naming it if it is absent. Otherwise it returns a binding whose two fields
 * stay fixed. The inflate overloads inflate the layout first and then call bind.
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

public final class HolderHorseRacingHorseInfoEmptyMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageTxt;

  private HolderHorseRacingHorseInfoEmptyMessageBinding(@NonNull ConstraintLayout rootView,
                                                        @NonNull TextView messageTxt) {
    this.rootView = rootView;
    this.messageTxt = messageTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHorseRacingHorseInfoEmptyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHorseRacingHorseInfoEmptyMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that this call yields its own root; attaching, if
    // requested, happens separately through addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.holder_horse_racing_horse_info_empty_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHorseRacingHorseInfoEmptyMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_txt;
      TextView messageTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      // Reached only after messageTxt was found; the root needs no lookup but must be a
      // ConstraintLayout for this cast.
      return new HolderHorseRacingHorseInfoEmptyMessageBinding((ConstraintLayout) rootView,
          messageTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
