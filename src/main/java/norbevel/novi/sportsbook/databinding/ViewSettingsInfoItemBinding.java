/*
 * Binds a settings info row: inflate creates the layout, and bind looks up a guideline and three
 * text views by id, returning a binding only when every one is present. Each failure raises a
 * NullPointerException that names the missing child's resource, and the ConstraintLayout root is
 * reachable only through getRoot.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * Binds view_settings_info_item. It has the same children as ViewSettingsItemBinding except
 * velbetecImageView3. Keep the two in step if the shared ids change.
 */
public final class ViewSettingsInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding holds this layout Guideline like any other child, so its absence also makes bind
   * fail.
   */
  @NonNull
  public final Guideline guidelineFirst;

  @NonNull
  public final TextView settingsItemDescriptionTxt;

  @NonNull
  public final TextView settingsItemIndicatorTxt;

  @NonNull
  public final TextView settingsItemTitleTxt;

  private ViewSettingsInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineFirst, @NonNull TextView settingsItemDescriptionTxt,
      @NonNull TextView settingsItemIndicatorTxt, @NonNull TextView settingsItemTitleTxt) {
    this.rootView = rootView;
    this.guidelineFirst = guidelineFirst;
    this.settingsItemDescriptionTxt = settingsItemDescriptionTxt;
    this.settingsItemIndicatorTxt = settingsItemIndicatorTxt;
    this.settingsItemTitleTxt = settingsItemTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach; the returned root has no container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params at this point; addView below attaches when asked,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_settings_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static ViewSettingsInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run guideline, description, indicator, then title, matching the constructor order;
    // for a layout with no description view, id ends as settings_item_description_txt and the
    // title is never searched.
    missingId: {
      id = R.id.guideline_first;
      Guideline guidelineFirst = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFirst == null) {
        break missingId;
      }

      id = R.id.settings_item_description_txt;
      TextView settingsItemDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.settings_item_indicator_txt;
      TextView settingsItemIndicatorTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemIndicatorTxt == null) {
        break missingId;
      }

      id = R.id.settings_item_title_txt;
      TextView settingsItemTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemTitleTxt == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens last, after all four children exist; a root of a
      // different type throws ClassCastException here.
      return new ViewSettingsInfoItemBinding((ConstraintLayout) rootView, guidelineFirst,
          settingsItemDescriptionTxt, settingsItemIndicatorTxt, settingsItemTitleTxt);
    }
    // Reached only through a break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
