/*
 * Binds a ConstraintLayout root and its one required child, dismiss, and exposes the root twice,
 * through getRoot() and through zendeskRateLayout. Both inflate overloads end in bind, which
 * throws if dismiss cannot be found.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ActivityZendeskRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dismiss;

  @NonNull
  public final ConstraintLayout zendeskRateLayout;

  private ActivityZendeskRateBinding(@NonNull ConstraintLayout rootView, @NonNull View dismiss,
      @NonNull ConstraintLayout zendeskRateLayout) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.zendeskRateLayout = zendeskRateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZendeskRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZendeskRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root, not the parent, reaches bind; attaching
    // happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_zendesk_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZendeskRateBinding bind(@NonNull View rootView) {
    // With a single lookup the id is used directly instead of a labelled block.
    View dismiss = ViewBindings.findChildViewById(rootView, R.id.dismiss);
    if (dismiss == null) {
      String missingId = rootView.getResources().getResourceName(R.id.dismiss);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root itself fills this field, so zendeskRateLayout and rootView are the same object; a
    // non-ConstraintLayout root fails here with ClassCastException.
    ConstraintLayout zendeskRateLayout = (ConstraintLayout) rootView;

    return new ActivityZendeskRateBinding((ConstraintLayout) rootView, dismiss, zendeskRateLayout);
  }
}
