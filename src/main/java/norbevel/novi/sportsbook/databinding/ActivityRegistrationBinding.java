/*
 * Binds the registration screen, whose LinearLayout root carries one included toolbar exposed as a
 * nested binding. Both inflate methods end in bind. bind finds the include's root by id and wraps
 * it through ViewCommonToolbarBinding.bind. If the include is absent, an exception names
 * commonToolbar.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding, the only child this class exposes; other views in the layout must be found
   * through getRoot.
   */
  @NonNull
  public final ViewCommonToolbarBinding commonToolbar;

  private ActivityRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCommonToolbarBinding commonToolbar) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commonToolbar;
      View commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }
      // Only the include's presence is checked here; its contents are handled by
      // ViewCommonToolbarBinding.bind.
      ViewCommonToolbarBinding binding_commonToolbar = ViewCommonToolbarBinding.bind(commonToolbar);

      // The cast assumes a LinearLayout root element and throws ClassCastException otherwise.
      return new ActivityRegistrationBinding((LinearLayout) rootView, binding_commonToolbar);
    }
    // Only the toolbar lookup can break out, so this always names commonToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
