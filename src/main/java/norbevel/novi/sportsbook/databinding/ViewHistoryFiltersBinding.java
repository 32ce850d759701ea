/*
 * Wraps the view_history_filters layout. inflate builds the view tree, adds it to a parent if
 * asked, and hands it to bind, which looks up eight child views by id and stores them in final
 * fields so callers can reach them without searching again. bind is the only path to the private
 * constructor, so every field is set once an object exists. A missing child makes bind throw
 * rather than return a partial binding, and the root must be a ConstraintLayout because bind casts
 * it.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewHistoryFiltersBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtUserFilter;

  @NonNull
  public final TextView txtUserFilterFrom;

  @NonNull
  public final TextView userBetFilter24Cnt;

  @NonNull
  public final TextView userBetFilter48Cnt;

  /**
   * The from and to pairs each hold a CardView and a TextView. findChildViewById is generic, so
   * the local variable type in bind decides the cast, and a view of another class under that id
   * would fail with ClassCastException at the assignment.
   */
  @NonNull
  public final CardView userBetFilterFromCnt;

  @NonNull
  public final TextView userBetFilterFromText;

  @NonNull
  public final CardView userBetFilterToCnt;

  @NonNull
  public final TextView userBetFilterToText;

  private ViewHistoryFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtUserFilter, @NonNull TextView txtUserFilterFrom,
      @NonNull TextView userBetFilter24Cnt, @NonNull TextView userBetFilter48Cnt,
      @NonNull CardView userBetFilterFromCnt, @NonNull TextView userBetFilterFromText,
      @NonNull CardView userBetFilterToCnt, @NonNull TextView userBetFilterToText) {
    this.rootView = rootView;
    this.txtUserFilter = txtUserFilter;
    this.txtUserFilterFrom = txtUserFilterFrom;
    this.userBetFilter24Cnt = userBetFilter24Cnt;
    this.userBetFilter48Cnt = userBetFilter48Cnt;
    this.userBetFilterFromCnt = userBetFilterFromCnt;
    this.userBetFilterFromText = userBetFilterFromText;
    this.userBetFilterToCnt = userBetFilterToCnt;
    this.userBetFilterToText = userBetFilterToText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHistoryFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHistoryFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent,
    // which is the view bind must receive. Attaching, when asked, is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.view_history_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHistoryFiltersBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so when a lookup returns null and breaks out of
    // this labeled block, id still names the missing view. For example, if the first three views
    // exist and user_bet_filter_48_cnt does not, the break leaves id at that resource, the message
    // below reports it, and the later four lookups are never tried.
    missingId: {
      id = R.id.txt_user_filter_το;
      TextView txtUserFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtUserFilter == null) {
        break missingId;
      }

      id = R.id.txt_user_filter_from;
      TextView txtUserFilterFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtUserFilterFrom == null) {
        break missingId;
      }

      id = R.id.user_bet_filter_24_cnt;
      TextView userBetFilter24Cnt = ViewBindings.findChildViewById(rootView, id);
      if (userBetFilter24Cnt == null) {
        break missingId;
      }

      id = R.id.user_bet_filter_48_cnt;
      TextView userBetFilter48Cnt = ViewBindings.findChildViewById(rootView, id);
      if (userBetFilter48Cnt == null) {
        break missingId;
      }

      id = R.id.user_bet_filter_from_cnt;
      CardView userBetFilterFromCnt = ViewBindings.findChildViewById(rootView, id);
      if (userBetFilterFromCnt == null) {
        break missingId;
      }

      id = R.id.user_bet_filter_from_text;
      TextView userBetFilterFromText = ViewBindings.findChildViewById(rootView, id);
      if (userBetFilterFromText == null) {
        break missingId;
      }

      id = R.id.user_bet_filter_to_cnt;
      CardView userBetFilterToCnt = ViewBindings.findChildViewById(rootView, id);
      if (userBetFilterToCnt == null) {
        break missingId;
      }

      id = R.id.user_bet_filter_to_text;
      TextView userBetFilterToText = ViewBindings.findChildViewById(rootView, id);
      if (userBetFilterToText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast fails with ClassCastException if the
      // root view is not a ConstraintLayout.
      return new ViewHistoryFiltersBinding((ConstraintLayout) rootView, txtUserFilter,
          txtUserFilterFrom, userBetFilter24Cnt, userBetFilter48Cnt, userBetFilterFromCnt,
          userBetFilterFromText, userBetFilterToCnt, userBetFilterToText);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
