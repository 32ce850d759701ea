/*
 * Binds the special_competition_plain_header_bs_holder layout, whose MaterialCardView root holds a
 * single required TextView. The inflate overloads inflate the layout and call bind, which looks up
 * that one child and throws if it is absent.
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

public final class SpecialCompetitionPlainHeaderBsHolderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView headerTitle;

  private SpecialCompetitionPlainHeaderBsHolderBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // The return type is narrowed to MaterialCardView, so card properties can be reached without a
    // cast.
    return rootView;
  }

  @NonNull
  public static SpecialCompetitionPlainHeaderBsHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialCompetitionPlainHeaderBsHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. The separate addView call requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.special_competition_plain_header_bs_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialCompetitionPlainHeaderBsHolderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id.
    int id;
    // Since headerTitle is the only lookup, a miss always reports R.id.headerTitle.
    missingId: {
      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a MaterialCardView.
      return new SpecialCompetitionPlainHeaderBsHolderBinding((MaterialCardView) rootView,
          headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
