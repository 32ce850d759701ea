/*
 * Wraps the settings row layout that holds a switch. inflate builds the view tree and always
 * passes it to bind. bind looks up the guideline, the switch and the title text under the root and
 * stores them in final fields. It throws a NullPointerException naming the first id it cannot
 * find, so a binding that is returned never holds a null view.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewSettingsItemSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineFirst;

  @NonNull
  public final Switch settingsItemSwitch;

  @NonNull
  public final TextView settingsItemTitleTxt;

  private ViewSettingsItemSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineFirst, @NonNull Switch settingsItemSwitch,
      @NonNull TextView settingsItemTitleTxt) {
    this.rootView = rootView;
    this.guidelineFirst = guidelineFirst;
    this.settingsItemSwitch = settingsItemSwitch;
    this.settingsItemTitleTxt = settingsItemTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params,
    // and addView below does the attaching, so bind receives the layout root rather than the
    // parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_settings_item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsItemSwitchBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so a break leaves the block with id holding the view
    // that was not found. If the switch is absent, for example, the guideline check passes and the
    // second check breaks with id equal to R.id.settingsItemSwitch.
    int id;
    missingId: {
      id = R.id.guideline_first;
      Guideline guidelineFirst = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFirst == null) {
        break missingId;
      }

      id = R.id.settingsItemSwitch;
      Switch settingsItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemSwitch == null) {
        break missingId;
      }

      id = R.id.settings_item_title_txt;
      TextView settingsItemTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemTitleTxt == null) {
        break missingId;
      }

      return new ViewSettingsItemSwitchBinding((ConstraintLayout) rootView, guidelineFirst,
          settingsItemSwitch, settingsItemTitleTxt);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
