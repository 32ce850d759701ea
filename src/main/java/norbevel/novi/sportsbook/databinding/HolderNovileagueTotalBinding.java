/*
 * Binds the holder_novileague_total layout to typed references for its root and four views.
 * Inflation always goes through bind, which checks each required child by ID in a fixed order and
 * stops at the first one that is absent. A missing view ends in a NullPointerException that names
 * that view's resource, so a layout/binding mismatch fails at bind time rather than on later use.
 * The container field is the root view itself, not a separate child.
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
import norbevel.novi.sportsbook.ui.views.NoviLeagueCustomLeague;

/**
 * The type Holder novileague total binding.
 */
public final class HolderNovileagueTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView circleTxtPredictions;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NoviLeagueCustomLeague noviLeagueCustomLeague;

  @NonNull
  public final TextView totalGroupInfo;

  private HolderNovileagueTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView circleTxtPredictions, @NonNull ConstraintLayout container,
      @NonNull NoviLeagueCustomLeague noviLeagueCustomLeague, @NonNull TextView totalGroupInfo) {
    this.rootView = rootView;
    this.circleTxtPredictions = circleTxtPredictions;
    this.container = container;
    this.noviLeagueCustomLeague = noviLeagueCustomLeague;
    this.totalGroupInfo = totalGroupInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate holder novileague total binding.
   *
   * @param inflater the inflater
   * @return the holder novileague total binding
   */
  @NonNull
  public static HolderNovileagueTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate holder novileague total binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the holder novileague total binding
   */
  @NonNull
  public static HolderNovileagueTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root; when attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.holder_novileague_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind holder novileague total binding.
   *
   * @param rootView the root view
   * @return the holder novileague total binding
   */
  @NonNull
  public static HolderNovileagueTotalBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so the error path after the labeled block can name
    // exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.circleTxtPredictions;
      TextView circleTxtPredictions = ViewBindings.findChildViewById(rootView, id);
      if (circleTxtPredictions == null) {
        break missingId;
      }

      // No lookup is needed here: the root is cast directly, so container and rootView are the
      // same object. The cast fails if the layout root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.noviLeagueCustomLeague;
      NoviLeagueCustomLeague noviLeagueCustomLeague = ViewBindings.findChildViewById(rootView, id);
      if (noviLeagueCustomLeague == null) {
        break missingId;
      }

      id = R.id.totalGroupInfo;
      TextView totalGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (totalGroupInfo == null) {
        break missingId;
      }

      return new HolderNovileagueTotalBinding((ConstraintLayout) rootView, circleTxtPredictions,
          container, noviLeagueCustomLeague, totalGroupInfo);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
