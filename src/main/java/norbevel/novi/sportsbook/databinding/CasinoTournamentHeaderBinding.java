/*
 * Wraps a header layout whose ConstraintLayout root contains one required ImageView. inflate
 * builds the tree and passes it to bind. bind returns an instance only if tournamentsBackground is
 * found; otherwise it throws a NullPointerException naming that id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class CasinoTournamentHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to this type, so the header layout must have a
   * ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tournamentsBackground;

  private CasinoTournamentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tournamentsBackground) {
    this.rootView = rootView;
    this.tournamentsBackground = tournamentsBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoTournamentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoTournamentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes only layout params here; attaching is done by hand and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.casino_tournament_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoTournamentHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup, so a failure always reports R.id.tournamentsBackground.
    missingId: {
      id = R.id.tournamentsBackground;
      ImageView tournamentsBackground = ViewBindings.findChildViewById(rootView, id);
      if (tournamentsBackground == null) {
        break missingId;
      }

      return new CasinoTournamentHeaderBinding((ConstraintLayout) rootView, tournamentsBackground);
    }
    // Converts the id into its resource name so the exception names the missing image view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
