/*
 * Binds the fragment_pending_withdrawal layout to typed references for its ConstraintLayout root
 * and four child views. Either inflate overload inflates without attaching, optionally adds the
 * root to the parent, and calls bind. bind resolves the four ids in a fixed order and either
 * builds the holder or throws naming the first missing id.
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
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class FragmentPendingWithdrawalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class at this id is accepted and no cast can fail for it.
   */
  @NonNull
  public final View cancellationLine;

  @NonNull
  public final TextView cancellationSubtitle;

  @NonNull
  public final TextView cancellationTitle;

  @NonNull
  public final NoviRecyclerView pendingWithdrawalRecycler;

  /**
   * Reached only from bind, after every argument has passed its null check. The two TextView
   * parameters could be swapped without a compile error.
   */
  private FragmentPendingWithdrawalBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cancellationLine, @NonNull TextView cancellationSubtitle,
      @NonNull TextView cancellationTitle, @NonNull NoviRecyclerView pendingWithdrawalRecycler) {
    this.rootView = rootView;
    this.cancellationLine = cancellationLine;
    this.cancellationSubtitle = cancellationSubtitle;
    this.cancellationTitle = cancellationTitle;
    this.pendingWithdrawalRecycler = pendingWithdrawalRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root; the parent only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_pending_withdrawal, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingWithdrawalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // The resource ids use underscores while the fields use camel case, so a search for a field
      // name will not find the matching id in the layout.
      id = R.id.cancellation_line;
      View cancellationLine = ViewBindings.findChildViewById(rootView, id);
      if (cancellationLine == null) {
        break missingId;
      }

      id = R.id.cancellation_subtitle;
      TextView cancellationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cancellationSubtitle == null) {
        break missingId;
      }

      id = R.id.cancellation_title;
      TextView cancellationTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancellationTitle == null) {
        break missingId;
      }

      id = R.id.pending_withdrawal_recycler;
      // The inferred type means a non-NoviRecyclerView at this id throws ClassCastException rather
      // than taking the break.
      NoviRecyclerView pendingWithdrawalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pendingWithdrawalRecycler == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout and runs only after all four views are
      // found.
      return new FragmentPendingWithdrawalBinding((ConstraintLayout) rootView, cancellationLine,
          cancellationSubtitle, cancellationTitle, pendingWithdrawalRecycler);
    }
    // Only a break reaches here, with id holding the first id whose view was absent, e.g.
    // cancellation_title when the line and subtitle were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
