/*
 * Binds the holder_time_line_item layout, which holds two parallel groups of views, one prefixed
 * timeLineHome and one timeLineAway. Each group has a container, an image, a minute text and an
 * extra text. inflate builds the view tree, and bind resolves all ten children by id in field
 * order, throwing on the first one absent. Only then is the private constructor called, so every
 * field of a returned instance is non-null. The home group has timeLineHomeImgText where the away
 * group has timeLineAwayText.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderTimeLineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container of the away-side views. The away fields below are each found from the root, not
   * searched inside this view.
   */
  @NonNull
  public final ConstraintLayout timeLineAway;

  @NonNull
  public final TextView timeLineAwayExtraText;

  @NonNull
  public final ImageView timeLineAwayImg;

  @NonNull
  public final TextView timeLineAwayMinute;

  @NonNull
  public final TextView timeLineAwayText;

  /**
   * Container of the home-side views, found from the root in the same way as the away container.
   */
  @NonNull
  public final ConstraintLayout timeLineHome;

  @NonNull
  public final TextView timeLineHomeExtraText;

  @NonNull
  public final ImageView timeLineHomeImg;

  /**
   * Home-only field. The away side has no ImgText counterpart; its text view is timeLineAwayText.
   */
  @NonNull
  public final TextView timeLineHomeImgText;

  @NonNull
  public final TextView timeLineHomeMinute;

  /**
   * Private, so instances exist only after bind has found all ten views.
   */
  private HolderTimeLineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout timeLineAway, @NonNull TextView timeLineAwayExtraText,
      @NonNull ImageView timeLineAwayImg, @NonNull TextView timeLineAwayMinute,
      @NonNull TextView timeLineAwayText, @NonNull ConstraintLayout timeLineHome,
      @NonNull TextView timeLineHomeExtraText, @NonNull ImageView timeLineHomeImg,
      @NonNull TextView timeLineHomeImgText, @NonNull TextView timeLineHomeMinute) {
    this.rootView = rootView;
    this.timeLineAway = timeLineAway;
    this.timeLineAwayExtraText = timeLineAwayExtraText;
    this.timeLineAwayImg = timeLineAwayImg;
    this.timeLineAwayMinute = timeLineAwayMinute;
    this.timeLineAwayText = timeLineAwayText;
    this.timeLineHome = timeLineHome;
    this.timeLineHomeExtraText = timeLineHomeExtraText;
    this.timeLineHomeImg = timeLineHomeImg;
    this.timeLineHomeImgText = timeLineHomeImgText;
    this.timeLineHomeMinute = timeLineHomeMinute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTimeLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTimeLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.holder_time_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTimeLineItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // All away lookups run before the home ones. For example, a layout missing both
    // timeLineAwayMinute and timeLineHomeMinute reports timeLineAwayMinute, because the break
    // happens at the first null and id is not reassigned after it.
    missingId: {
      id = R.id.timeLineAway;
      ConstraintLayout timeLineAway = ViewBindings.findChildViewById(rootView, id);
      if (timeLineAway == null) {
        break missingId;
      }

      id = R.id.timeLineAwayExtraText;
      TextView timeLineAwayExtraText = ViewBindings.findChildViewById(rootView, id);
      if (timeLineAwayExtraText == null) {
        break missingId;
      }

      id = R.id.timeLineAwayImg;
      ImageView timeLineAwayImg = ViewBindings.findChildViewById(rootView, id);
      if (timeLineAwayImg == null) {
        break missingId;
      }

      id = R.id.timeLineAwayMinute;
      TextView timeLineAwayMinute = ViewBindings.findChildViewById(rootView, id);
      if (timeLineAwayMinute == null) {
        break missingId;
      }

      id = R.id.timeLineAwayText;
      TextView timeLineAwayText = ViewBindings.findChildViewById(rootView, id);
      if (timeLineAwayText == null) {
        break missingId;
      }

      id = R.id.timeLineHome;
      ConstraintLayout timeLineHome = ViewBindings.findChildViewById(rootView, id);
      if (timeLineHome == null) {
        break missingId;
      }

      id = R.id.timeLineHomeExtraText;
      TextView timeLineHomeExtraText = ViewBindings.findChildViewById(rootView, id);
      if (timeLineHomeExtraText == null) {
        break missingId;
      }

      id = R.id.timeLineHomeImg;
      ImageView timeLineHomeImg = ViewBindings.findChildViewById(rootView, id);
      if (timeLineHomeImg == null) {
        break missingId;
      }

      id = R.id.timeLineHomeImgText;
      TextView timeLineHomeImgText = ViewBindings.findChildViewById(rootView, id);
      if (timeLineHomeImgText == null) {
        break missingId;
      }

      id = R.id.timeLineHomeMinute;
      TextView timeLineHomeMinute = ViewBindings.findChildViewById(rootView, id);
      if (timeLineHomeMinute == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which mirrors the field order. The root cast
      // fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new HolderTimeLineItemBinding((ConstraintLayout) rootView, timeLineAway,
          timeLineAwayExtraText, timeLineAwayImg, timeLineAwayMinute, timeLineAwayText,
          timeLineHome, timeLineHomeExtraText, timeLineHomeImg, timeLineHomeImgText,
          timeLineHomeMinute);
    }
    // Only the break path reaches here; getResourceName renders id as package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
