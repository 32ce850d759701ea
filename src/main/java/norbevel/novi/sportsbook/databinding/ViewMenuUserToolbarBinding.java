/*
 * Binds the view_menu_user_toolbar layout, whose root is an AppBarLayout from Material Components
 * holding six required children: two ImageViews, a MaterialCardView, a ConstraintLayout, a
 * TextView and a LinearLayout. inflate builds the tree and calls bind, which finds each child by
 * id in a fixed order and throws a NullPointerException naming the first absent one. Only bind
 * calls the private constructor, so every field of a returned binding is set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

public final class ViewMenuUserToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final MaterialCardView needHelpContainer;

  /**
   * A nested ConstraintLayout child, separate from the AppBarLayout root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout toolbarMainCnt;

  @NonNull
  public final TextView toolbarNeedHelp;

  @NonNull
  public final LinearLayout topUpVIewCnt;

  @NonNull
  public final ImageView userMenuLogo;

  private ViewMenuUserToolbarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView closeImg,
      @NonNull MaterialCardView needHelpContainer, @NonNull ConstraintLayout toolbarMainCnt,
      @NonNull TextView toolbarNeedHelp, @NonNull LinearLayout topUpVIewCnt,
      @NonNull ImageView userMenuLogo) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.needHelpContainer = needHelpContainer;
    this.toolbarMainCnt = toolbarMainCnt;
    this.toolbarNeedHelp = toolbarNeedHelp;
    this.topUpVIewCnt = topUpVIewCnt;
    this.userMenuLogo = userMenuLogo;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuUserToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the AppBarLayout root gets no container layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuUserToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the AppBarLayout itself, which bind casts.
    // Attaching happens through addView.
    View root = inflater.inflate(R.layout.view_menu_user_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuUserToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Children are resolved in declaration order. If needHelpContainer is absent, id is left at
    // R.id.needHelpContainer and the four later lookups never run.
    missingId: {
      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.needHelpContainer;
      MaterialCardView needHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (needHelpContainer == null) {
        break missingId;
      }

      id = R.id.toolbarMainCnt;
      ConstraintLayout toolbarMainCnt = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMainCnt == null) {
        break missingId;
      }

      id = R.id.toolbarNeedHelp;
      TextView toolbarNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNeedHelp == null) {
        break missingId;
      }

      id = R.id.topUpVIewCnt;
      LinearLayout topUpVIewCnt = ViewBindings.findChildViewById(rootView, id);
      if (topUpVIewCnt == null) {
        break missingId;
      }

      id = R.id.userMenuLogo;
      ImageView userMenuLogo = ViewBindings.findChildViewById(rootView, id);
      if (userMenuLogo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not an AppBarLayout.
      return new ViewMenuUserToolbarBinding((AppBarLayout) rootView, closeImg, needHelpContainer,
          toolbarMainCnt, toolbarNeedHelp, topUpVIewCnt, userMenuLogo);
    }
    // Converts the stored id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
