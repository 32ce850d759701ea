/*
 * Binds an editable account field under a ConstraintLayout root: a TextInputLayout container, an
 * AppCompatEditText and an edit image. Callers either use inflate, which inflates and forwards to
 * bind, or call bind on an existing view. bind resolves the three children by id and constructs
 * the holder, and a missing child ends binding with a NullPointerException naming its resource.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ViewAccountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout accountContainerItem;

  @NonNull
  public final AppCompatEditText accountEdittextItem;

  @NonNull
  public final ImageView accountImgEdit;

  /**
   * Private; bind is the only place that creates instances, after all three views are known to be
   * non-null.
   */
  private ViewAccountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout accountContainerItem,
      @NonNull AppCompatEditText accountEdittextItem, @NonNull ImageView accountImgEdit) {
    this.rootView = rootView;
    this.accountContainerItem = accountContainerItem;
    this.accountEdittextItem = accountEdittextItem;
    this.accountImgEdit = accountImgEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind receives the inflated row rather than the
    // parent. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.view_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account_container_item;
      TextInputLayout accountContainerItem = ViewBindings.findChildViewById(rootView, id);
      if (accountContainerItem == null) {
        break missingId;
      }

      id = R.id.account_edittext_item;
      AppCompatEditText accountEdittextItem = ViewBindings.findChildViewById(rootView, id);
      if (accountEdittextItem == null) {
        break missingId;
      }

      id = R.id.account_img_edit;
      ImageView accountImgEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountImgEdit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout, even when all children were found.
      return new ViewAccountItemBinding((ConstraintLayout) rootView, accountContainerItem,
          accountEdittextItem, accountImgEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
