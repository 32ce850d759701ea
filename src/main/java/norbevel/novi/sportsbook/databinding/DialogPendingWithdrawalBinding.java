/*
 * Binds the dialog_pending_withdrawal layout, rooted in a LinearLayout, to six typed children: one
 * plain View, four text views and a RecyclerView. Callers get an instance through inflate or bind.
 * Inflate creates the view tree and defers to bind, which checks each child in a fixed order and
 * throws a NullPointerException with the missing resource name at the first gap. The RecyclerView
 * is only located here; nothing in this class sets its adapter or layout manager.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class DialogPendingWithdrawalBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast in bind. The cast comes after all six lookups, so a missing
   * child is reported before a wrong root type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class with this ID passes the lookup.
   */
  @NonNull
  public final View cancellationLine;

  @NonNull
  public final TextView cancellationSubtitle;

  @NonNull
  public final TextView cancellationTitle;

  @NonNull
  public final TextView pendingWithdrawalCancel;

  @NonNull
  public final TextView pendingWithdrawalDeposit;

  /**
   * Found but not configured here; until a caller gives it an adapter, it shows no rows.
   */
  @NonNull
  public final RecyclerView pendingWithdrawalRecycler;

  private DialogPendingWithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull View cancellationLine, @NonNull TextView cancellationSubtitle,
      @NonNull TextView cancellationTitle, @NonNull TextView pendingWithdrawalCancel,
      @NonNull TextView pendingWithdrawalDeposit,
      @NonNull RecyclerView pendingWithdrawalRecycler) {
    this.rootView = rootView;
    this.cancellationLine = cancellationLine;
    this.cancellationSubtitle = cancellationSubtitle;
    this.cancellationTitle = cancellationTitle;
    this.pendingWithdrawalCancel = pendingWithdrawalCancel;
    this.pendingWithdrawalDeposit = pendingWithdrawalDeposit;
    this.pendingWithdrawalRecycler = pendingWithdrawalRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPendingWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPendingWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pending_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPendingWithdrawalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If several children are absent, only the first in this order is named. For example, with
      // cancellation_title and pending_withdrawal_recycler both gone, the message names
      // cancellation_title.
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

      id = R.id.pending_withdrawal_cancel;
      TextView pendingWithdrawalCancel = ViewBindings.findChildViewById(rootView, id);
      if (pendingWithdrawalCancel == null) {
        break missingId;
      }

      id = R.id.pending_withdrawal_deposit;
      TextView pendingWithdrawalDeposit = ViewBindings.findChildViewById(rootView, id);
      if (pendingWithdrawalDeposit == null) {
        break missingId;
      }

      id = R.id.pending_withdrawal_recycler;
      RecyclerView pendingWithdrawalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pendingWithdrawalRecycler == null) {
        break missingId;
      }

      return new DialogPendingWithdrawalBinding((LinearLayout) rootView, cancellationLine,
          cancellationSubtitle, cancellationTitle, pendingWithdrawalCancel,
          pendingWithdrawalDeposit, pendingWithdrawalRecycler);
    }
    // Resolves the numeric ID left by the break into its full resource name for the message; this
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
