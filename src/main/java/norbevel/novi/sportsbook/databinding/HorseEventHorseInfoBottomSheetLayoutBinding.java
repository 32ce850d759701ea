/*
 * Binds the horse_event_horse_info_bottom_sheet_layout layout: a card, a dismiss view, two
 * guidelines, an info list and a header. The header is itself bound as a
 * HorseEventHorseDetailsHeaderBinding. inflate builds the tree and passes its root to bind, which
 * resolves the children in order and throws on the first absent one. Through the nested header
 * binding, a complete instance gives access both to this sheet's views and to the header's own
 * views.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HorseEventHorseInfoBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final View dismissInternalView;

  @NonNull
  public final Guideline gd110;

  @NonNull
  public final Guideline gd20;

  /**
   * A binding object, not a view; it wraps the view found under R.id.header, and its getRoot
   * returns that view.
   */
  @NonNull
  public final HorseEventHorseDetailsHeaderBinding header;

  @NonNull
  public final RecyclerView infoFormRecyclerView;

  private HorseEventHorseInfoBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView card, @NonNull View dismissInternalView, @NonNull Guideline gd110,
      @NonNull Guideline gd20, @NonNull HorseEventHorseDetailsHeaderBinding header,
      @NonNull RecyclerView infoFormRecyclerView) {
    this.rootView = rootView;
    this.card = card;
    this.dismissInternalView = dismissInternalView;
    this.gd110 = gd110;
    this.gd20 = gd20;
    this.header = header;
    this.infoFormRecyclerView = infoFormRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorseEventHorseInfoBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorseEventHorseInfoBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.horse_event_horse_info_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorseEventHorseInfoBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.dismissInternalView;
      View dismissInternalView = ViewBindings.findChildViewById(rootView, id);
      if (dismissInternalView == null) {
        break missingId;
      }

      id = R.id.gd_110;
      Guideline gd110 = ViewBindings.findChildViewById(rootView, id);
      if (gd110 == null) {
        break missingId;
      }

      id = R.id.gd_20;
      Guideline gd20 = ViewBindings.findChildViewById(rootView, id);
      if (gd20 == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Delegates to the header binding, which checks its own seven children and throws with their
      // id if one is missing. That exception leaves this method directly, so the reported id may
      // belong to the header rather than to this layout. The header view must also be a
      // ConstraintLayout, or the header's cast fails.
      HorseEventHorseDetailsHeaderBinding headerBinding = HorseEventHorseDetailsHeaderBinding.bind(header);

      // Checked only after the header is fully bound, so if a header child and this list are both
      // missing, the header's problem is reported.
      id = R.id.infoFormRecyclerView;
      RecyclerView infoFormRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (infoFormRecyclerView == null) {
        break missingId;
      }

      return new HorseEventHorseInfoBottomSheetLayoutBinding((ConstraintLayout) rootView, card,
          dismissInternalView, gd110, gd20, headerBinding, infoFormRecyclerView);
    }
    // id still holds the first absent view's id; for example, R.id.gd_20 if gd_110 was found but
    // gd_20 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
