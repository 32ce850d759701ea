/*
 * Binds the register_btn_layout view tree: a LinearLayout root that holds an image child and a
 * text child. inflate builds the tree and defers to bind, which checks for imageBtn and then
 * textViewBtn. If either is absent, bind throws a NullPointerException naming whichever is missing
 * first. The root itself doubles as nextLayout, so the binding exposes three views but performs
 * only two lookups.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class RegisterBtnLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBtn;

  /**
   * Same object that getRoot returns; it is never searched for among the children.
   */
  @NonNull
  public final LinearLayout nextLayout;

  @NonNull
  public final TextView textViewBtn;

  private RegisterBtnLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBtn,
      @NonNull LinearLayout nextLayout, @NonNull TextView textViewBtn) {
    this.rootView = rootView;
    this.imageBtn = imageBtn;
    this.nextLayout = nextLayout;
    this.textViewBtn = textViewBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. attachToParent true with a null
   * parent fails at addView.
   */
  @NonNull
  public static RegisterBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.register_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBtnLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imageBtn;
      ImageView imageBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageBtn == null) {
        break missingId;
      }

      // The root fills nextLayout directly, so a missing nextLayout id can never make bind fail. A
      // root of another type fails this cast before textViewBtn is checked.
      LinearLayout nextLayout = (LinearLayout) rootView;

      id = R.id.textViewBtn;
      TextView textViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (textViewBtn == null) {
        break missingId;
      }

      return new RegisterBtnLayoutBinding((LinearLayout) rootView, imageBtn, nextLayout,
          textViewBtn);
    }
    // id names imageBtn or textViewBtn, depending on which lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
