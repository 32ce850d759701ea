/*
 * Binds the self-exclusion screen's views, including an included toolbar held as a nested binding,
 * a layout guideline, texts, an image and three contact rows. inflate loads the layout and passes
 * its root to bind. bind resolves nine ids in a fixed order, wrapping the toolbar include through
 * its own bind as soon as it is found. The first id with no matching view ends the lookup, and an
 * exception names it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ActivitySelfExcludeUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding; toolbar children are reached through its fields.
   */
  @NonNull
  public final ViewCommonToolbarBinding commonToolbar;

  /**
   * Held like any other view, so code can read or change the guideline's position through it.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView needHelpTextView;

  @NonNull
  public final ImageView selfExcludeImg;

  /**
   * The three contact entries are LinearLayouts, not buttons, so click handling, if any, is set on
   * the row containers.
   */
  @NonNull
  public final LinearLayout selfExcludeLiveChat;

  @NonNull
  public final LinearLayout selfExcludeSkype;

  @NonNull
  public final LinearLayout selfExcludeSupport;

  @NonNull
  public final TextView selfExcludeTxtTitle;

  @NonNull
  public final TextView selfExcludedTxtSubtitle;

  private ActivitySelfExcludeUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCommonToolbarBinding commonToolbar, @NonNull Guideline guideLine,
      @NonNull TextView needHelpTextView, @NonNull ImageView selfExcludeImg,
      @NonNull LinearLayout selfExcludeLiveChat, @NonNull LinearLayout selfExcludeSkype,
      @NonNull LinearLayout selfExcludeSupport, @NonNull TextView selfExcludeTxtTitle,
      @NonNull TextView selfExcludedTxtSubtitle) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.guideLine = guideLine;
    this.needHelpTextView = needHelpTextView;
    this.selfExcludeImg = selfExcludeImg;
    this.selfExcludeLiveChat = selfExcludeLiveChat;
    this.selfExcludeSkype = selfExcludeSkype;
    this.selfExcludeSupport = selfExcludeSupport;
    this.selfExcludeTxtTitle = selfExcludeTxtTitle;
    this.selfExcludedTxtSubtitle = selfExcludedTxtSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfExcludeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfExcludeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout root; attaching, if requested, follows.
    View root = inflater.inflate(R.layout.activity_self_exclude_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfExcludeUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commonToolbar;
      View commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }
      // Built right after the include is found, before the remaining eight lookups run.
      ViewCommonToolbarBinding binding_commonToolbar = ViewCommonToolbarBinding.bind(commonToolbar);

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.needHelpTextView;
      TextView needHelpTextView = ViewBindings.findChildViewById(rootView, id);
      if (needHelpTextView == null) {
        break missingId;
      }

      id = R.id.selfExcludeImg;
      ImageView selfExcludeImg = ViewBindings.findChildViewById(rootView, id);
      if (selfExcludeImg == null) {
        break missingId;
      }

      id = R.id.selfExcludeLiveChat;
      LinearLayout selfExcludeLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (selfExcludeLiveChat == null) {
        break missingId;
      }

      id = R.id.selfExcludeSkype;
      LinearLayout selfExcludeSkype = ViewBindings.findChildViewById(rootView, id);
      if (selfExcludeSkype == null) {
        break missingId;
      }

      // Field names are camel-case forms of the ids, so selfExclude_support becomes
      // selfExcludeSupport. Searches by field name will not match the id's spelling.
      id = R.id.selfExclude_support;
      LinearLayout selfExcludeSupport = ViewBindings.findChildViewById(rootView, id);
      if (selfExcludeSupport == null) {
        break missingId;
      }

      id = R.id.selfExclude_txt_title;
      TextView selfExcludeTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfExcludeTxtTitle == null) {
        break missingId;
      }

      // This id uses selfExcluded with a trailing d, and its field keeps that spelling as
      // selfExcludedTxtSubtitle.
      id = R.id.selfExcluded_txt_subtitle;
      TextView selfExcludedTxtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (selfExcludedTxtSubtitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. The cast assumes a ConstraintLayout root
      // element.
      return new ActivitySelfExcludeUserBinding((ConstraintLayout) rootView, binding_commonToolbar,
          guideLine, needHelpTextView, selfExcludeImg, selfExcludeLiveChat, selfExcludeSkype,
          selfExcludeSupport, selfExcludeTxtTitle, selfExcludedTxtSubtitle);
    }
    // id holds the first id in the sequence that was not found. For example, a missing guideLine
    // gives a name ending in id/guideLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
