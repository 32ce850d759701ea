/*
 * Binds a settings row with an image: inflate produces the layout, and bind collects a guideline,
 * one image and three text views into public final fields, or stops at the first absent id with a
 * NullPointerException naming it. Callers read the children through those fields and reach the
 * ConstraintLayout root through getRoot.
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

/**
 * Binds view_settings_item. It has the children of ViewSettingsInfoItemBinding plus the image
 * velbetecImageView3. Five children are required, and the root is not a field of its own.
 */
public final class ViewSettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineFirst;

  /**
   * Required like the text views: a layout without this image makes bind throw, so this binding
   * cannot wrap a tree that lacks it.
   */
  @NonNull
  public final ImageView velbetecImageView3;

  @NonNull
  public final TextView settingsItemDescriptionTxt;

  @NonNull
  public final TextView settingsItemIndicatorTxt;

  @NonNull
  public final TextView settingsItemTitleTxt;

  /**
   * bind passes these parameters already checked non-null, in the same order the lookups run.
   */
  private ViewSettingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineFirst, @NonNull ImageView velbetecImageView3,
      @NonNull TextView settingsItemDescriptionTxt, @NonNull TextView settingsItemIndicatorTxt,
      @NonNull TextView settingsItemTitleTxt) {
    this.rootView = rootView;
    this.guidelineFirst = guidelineFirst;
    this.velbetecImageView3 = velbetecImageView3;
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
  public static ViewSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: null parent and no attach, so the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and attaching through addView below means attachToParent true
    // requires a non-null parent; when it is false, parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static ViewSettingsItemBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in field order. For example, a layout lacking velbetecImageView3 fails
    // there, before the three text views are looked up.
    missingId: {
      // The guideline is checked first: when it is missing, the exception names guideline_first
      // even if other children are also absent.
      id = R.id.guideline_first;
      Guideline guidelineFirst = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFirst == null) {
        break missingId;
      }

      id = R.id.velbetecImageView3;
      ImageView velbetecImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (velbetecImageView3 == null) {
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

      // The root is cast only once all five children were found; a root other than a
      // ConstraintLayout throws ClassCastException at this point.
      return new ViewSettingsItemBinding((ConstraintLayout) rootView, guidelineFirst,
          velbetecImageView3, settingsItemDescriptionTxt, settingsItemIndicatorTxt,
          settingsItemTitleTxt);
    }
    // id still holds the lookup that returned null, and its resource name is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
