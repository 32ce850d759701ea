/*
 * Holds the views of the account balance dialog so callers reach the account list, the visibility
 * switch and the user texts directly instead of searching the tree. Both inflate overloads create
 * the layout and hand its root to bind. bind looks up six child views by id in field order and
 * builds the holder only when every one is present. The first missing id stops the lookup at once
 * and is reported by its resource name in a NullPointerException.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

/**
 * This class is holder for the views used on the account balance dialog
 **/
public final class DilaogAccountBalanceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, so a layout whose root
   * has another type throws ClassCastException before any holder exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoviRecyclerView accountRecycler;

  @NonNull
  public final TextView infoText;

  /**
   * A nested ConstraintLayout found by id inside the root, a separate object from rootView even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final SwitchCompat userAccountImgBalanceVisibility;

  @NonNull
  public final TextView userAccountLogOut;

  @NonNull
  public final TextView userName;

  private DilaogAccountBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoviRecyclerView accountRecycler, @NonNull TextView infoText,
      @NonNull ConstraintLayout topView,
      @NonNull SwitchCompat userAccountImgBalanceVisibility,
      @NonNull TextView userAccountLogOut, @NonNull TextView userName) {
    this.rootView = rootView;
    this.accountRecycler = accountRecycler;
    this.infoText = infoText;
    this.topView = topView;
    this.userAccountImgBalanceVisibility = userAccountImgBalanceVisibility;
    this.userAccountLogOut = userAccountLogOut;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DilaogAccountBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DilaogAccountBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the attach step below can be done explicitly; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dilaog_account_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DilaogAccountBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup assigns id first, so a break leaves id holding the view that
    // returned null and the code after the block can name it.
    missingId: {
      id = R.id.accountRecycler;
      NoviRecyclerView accountRecycler = ViewBindings.findChildViewById(rootView, id);
      if (accountRecycler == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.userAccountImgBalanceVisibility;
      SwitchCompat userAccountImgBalanceVisibility = ViewBindings.findChildViewById(rootView, id);
      if (userAccountImgBalanceVisibility == null) {
        break missingId;
      }

      id = R.id.userAccountLogOut;
      TextView userAccountLogOut = ViewBindings.findChildViewById(rootView, id);
      if (userAccountLogOut == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, because several arguments
      // share the TextView type and a swap would still compile.
      return new DilaogAccountBalanceBinding((ConstraintLayout) rootView, accountRecycler, infoText,
          topView, userAccountImgBalanceVisibility, userAccountLogOut, userName);
    }
    // For example, if every view is present except userName, the last break fires with id equal to
    // R.id.userName and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
