/*
 * Binds the dialog_account_row layout, whose root is a MaterialCardView holding a title text, a
 * value text and an icon. Both inflate overloads end in bind, which looks up those three children
 * by ID and reuses the root as the availableAmount card.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class DialogAccountRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final TextView accountValue;

  /**
   * Same object as the root; bind assigns it without a lookup.
   */
  @NonNull
  public final MaterialCardView availableAmount;

  @NonNull
  public final ImageView userAccountIcon;

  private DialogAccountRowBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView accountTitle, @NonNull TextView accountValue,
      @NonNull MaterialCardView availableAmount, @NonNull ImageView userAccountIcon) {
    this.rootView = rootView;
    this.accountTitle = accountTitle;
    this.accountValue = accountValue;
    this.availableAmount = availableAmount;
    this.userAccountIcon = userAccountIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_account_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.accountTitle;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.accountValue;
      TextView accountValue = ViewBindings.findChildViewById(rootView, id);
      if (accountValue == null) {
        break missingId;
      }

      // Cast without an ID check, so a root of another type throws ClassCastException here, after
      // the two text lookups and before userAccountIcon is searched.
      MaterialCardView availableAmount = (MaterialCardView) rootView;

      id = R.id.userAccountIcon;
      ImageView userAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (userAccountIcon == null) {
        break missingId;
      }

      return new DialogAccountRowBinding((MaterialCardView) rootView, accountTitle, accountValue,
          availableAmount, userAccountIcon);
    }
    // id holds the failed lookup. For example, if accountTitle resolves but accountValue does not,
    // the message names R.id.accountValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
