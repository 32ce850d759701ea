/*
 * Wraps one inflated layout and holds direct references to four of its child views, so callers
 * read fields instead of repeating id lookups. Both inflate overloads funnel into bind. bind finds
 * each child by id under the root and builds the object only when all four are present; otherwise
 * it throws, naming the first absent id. The layout root must be a ConstraintLayout, because bind
 * casts it.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderEnabledLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bulletView;

  @NonNull
  public final TextView enabledLimitType;

  @NonNull
  public final TextView enabledLimitValue;

  @NonNull
  public final Guideline guideline6;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private HolderEnabledLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bulletView, @NonNull TextView enabledLimitType,
      @NonNull TextView enabledLimitValue, @NonNull Guideline guideline6) {
    this.rootView = rootView;
    this.bulletView = bulletView;
    this.enabledLimitType = enabledLimitType;
    this.enabledLimitValue = enabledLimitValue;
    this.guideline6 = guideline6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEnabledLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, so parent only supplies layout params and the view
   * is added explicitly afterwards. If attachToParent is true, parent must be non-null, because
   * parent.addView is then called.
   */
  @NonNull
  public static HolderEnabledLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_enabled_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEnabledLimitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every null check breaks out of this labeled block, skipping the return and landing on the
    // throw below with id still set to the failed lookup.
    missingId: {
      id = R.id.bulletView;
      ImageView bulletView = ViewBindings.findChildViewById(rootView, id);
      if (bulletView == null) {
        break missingId;
      }

      id = R.id.enabledLimitType;
      TextView enabledLimitType = ViewBindings.findChildViewById(rootView, id);
      if (enabledLimitType == null) {
        break missingId;
      }

      id = R.id.enabledLimitValue;
      TextView enabledLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (enabledLimitValue == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      return new HolderEnabledLimitBinding((ConstraintLayout) rootView, bulletView,
          enabledLimitType, enabledLimitValue, guideline6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
