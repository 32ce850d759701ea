/*
 * Resolves the casino_providers_chips layout, a ConstraintLayout root with a CardView, a title and
 * a close icon, into typed fields. Instances come from inflate or from bind on an existing view.
 * bind resolves the three children by id and either returns a fully populated binding or throws
 * NullPointerException naming the first id not found.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class CasinoProvidersChipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chipTitle;

  /**
   * Held as a CardView; a view with this id of another class fails the lookup's implicit cast with
   * ClassCastException, not the null check.
   */
  @NonNull
  public final CardView firstSelectionBtn;

  @NonNull
  public final ImageView iconClose;

  private CasinoProvidersChipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chipTitle, @NonNull CardView firstSelectionBtn,
      @NonNull ImageView iconClose) {
    this.rootView = rootView;
    this.chipTitle = chipTitle;
    this.firstSelectionBtn = firstSelectionBtn;
    this.iconClose = iconClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoProvidersChipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attach, so the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoProvidersChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.casino_providers_chips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoProvidersChipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order chipTitle, firstSelectionBtn, iconClose; e.g. a layout lacking both
    // the card and the icon is reported as missing firstSelectionBtn.
    missingId: {
      id = R.id.chipTitle;
      TextView chipTitle = ViewBindings.findChildViewById(rootView, id);
      if (chipTitle == null) {
        break missingId;
      }

      id = R.id.firstSelectionBtn;
      CardView firstSelectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstSelectionBtn == null) {
        break missingId;
      }

      id = R.id.iconClose;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      return new CasinoProvidersChipsBinding((ConstraintLayout) rootView, chipTitle,
          firstSelectionBtn, iconClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
