/*
 * Holds typed references to the seven views of the zendesk_rate_fragment layout: the heading
 * texts, three RateBarView rows, and the action button with its label. inflate always goes through
 * bind, which resolves every child by id and creates the holder only when each one is found. When
 * a lookup fails, bind throws a NullPointerException naming that view's resource. The root must be
 * a ConstraintLayout for the final cast to pass.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import norbevel.novi.sportsbook.ui.views.RateBarView;

import norbevel.novi.sportsbook.R;

public final class ZendeskRateFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBtn;

  @NonNull
  public final TextView actionLabel;

  @NonNull
  public final RateBarView friendliness;

  @NonNull
  public final TextView headSubtitle;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final RateBarView knowledge;

  @NonNull
  public final RateBarView responsiveness;

  private ZendeskRateFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout actionBtn, @NonNull TextView actionLabel, @NonNull RateBarView friendliness, @NonNull TextView headSubtitle, @NonNull TextView headTitle, @NonNull RateBarView knowledge, @NonNull RateBarView responsiveness) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.actionLabel = actionLabel;
    this.friendliness = friendliness;
    this.headSubtitle = headSubtitle;
    this.headTitle = headTitle;
    this.knowledge = knowledge;
    this.responsiveness = responsiveness;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZendeskRateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZendeskRateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView means bind always receives the layout's
    // own root, with or without a parent. A parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.zendesk_rate_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZendeskRateFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so the error names only
    // that one even when several are absent.
    missingId: {
      id = R.id.action_btn;
      LinearLayout actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.action_label;
      TextView actionLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionLabel == null) {
        break missingId;
      }

      id = R.id.friendliness;
      RateBarView friendliness = ViewBindings.findChildViewById(rootView, id);
      if (friendliness == null) {
        break missingId;
      }

      id = R.id.head_subtitle;
      TextView headSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headSubtitle == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.knowledge;
      RateBarView knowledge = ViewBindings.findChildViewById(rootView, id);
      if (knowledge == null) {
        break missingId;
      }

      id = R.id.responsiveness;
      RateBarView responsiveness = ViewBindings.findChildViewById(rootView, id);
      if (responsiveness == null) {
        break missingId;
      }

      return new ZendeskRateFragmentBinding((ConstraintLayout) rootView, actionBtn, actionLabel, friendliness, headSubtitle, headTitle, knowledge, responsiveness);
    }
    // The id left by the failed lookup is turned into its resource name, so the message names the
    // view as the layout declares it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
