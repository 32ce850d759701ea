/*
 * Inflates the enabled limits layout and gathers its heading texts, recycler list and settings
 * text into final fields. Both inflate overloads pass the inflated root to bind, the only path
 * that builds an instance since the constructor is private. bind resolves the four children in a
 * fixed order and stops at the first one missing, naming its id in a NullPointerException.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

/**
 * This class is a holder of variables present in the xml layout enabled_limits_view.xml
 **/
public final class EnabledLimitsViewBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the given view to ConstraintLayout, so a different
   * root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Enabled limits text
   **/
  @NonNull
  public final TextView enabledLimits;

  /**
   * Enabled limits text description
   **/
  @NonNull
  public final TextView enabledLimitsDesc;

  /**
   * Recycler view for enabled limits
   **/
  @NonNull
  public final NoviRecyclerView enabledRecyclerLimits;

  /**
   * Enabled limits settings
   **/
  @NonNull
  public final TextView limitSettings;

  private EnabledLimitsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView enabledLimits, @NonNull TextView enabledLimitsDesc,
      @NonNull NoviRecyclerView enabledRecyclerLimits, @NonNull TextView limitSettings) {
    this.rootView = rootView;
    this.enabledLimits = enabledLimits;
    this.enabledLimitsDesc = enabledLimitsDesc;
    this.enabledRecyclerLimits = enabledRecyclerLimits;
    this.limitSettings = limitSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnabledLimitsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container; the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnabledLimitsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that attaching is a separate step; when attachToParent is
    // true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.enabled_limits_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnabledLimitsViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id first, so breaking out leaves id pointing at the
    // view that was not found.
    missingId: {
      id = R.id.enabledLimits;
      TextView enabledLimits = ViewBindings.findChildViewById(rootView, id);
      if (enabledLimits == null) {
        break missingId;
      }

      id = R.id.enabledLimitsDesc;
      TextView enabledLimitsDesc = ViewBindings.findChildViewById(rootView, id);
      if (enabledLimitsDesc == null) {
        break missingId;
      }

      id = R.id.enabledRecyclerLimits;
      NoviRecyclerView enabledRecyclerLimits = ViewBindings.findChildViewById(rootView, id);
      if (enabledRecyclerLimits == null) {
        break missingId;
      }

      id = R.id.limitSettings;
      TextView limitSettings = ViewBindings.findChildViewById(rootView, id);
      if (limitSettings == null) {
        break missingId;
      }

      // The three TextView arguments share a type, so their order must follow the constructor's
      // parameters or fields would hold the wrong views without a compile error.
      return new EnabledLimitsViewBinding((ConstraintLayout) rootView, enabledLimits,
          enabledLimitsDesc, enabledRecyclerLimits, limitSettings);
    }
    // For example, if only limitSettings is missing, the first three lookups succeed, the fourth
    // breaks, and the message names R.id.limitSettings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
