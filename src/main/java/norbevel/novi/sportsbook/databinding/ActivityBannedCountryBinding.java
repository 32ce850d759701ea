/*
 * Wraps the activity_banned_country layout, giving typed fields for a close icon, a contact label,
 * a main image, title and subtitle texts, three LinearLayout rows and a toolbar logo. inflate
 * builds the tree and passes it to bind. bind looks up nine children one after another and builds
 * the holder only when all of them are present. If one is absent, it stops at that view and throws
 * with the view's resource name. The fields are final, so a holder always refers to the tree it
 * was bound from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ActivityBannedCountryBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to ConstraintLayout; getRoot hands back this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannedCountryCloseImg;

  @NonNull
  public final TextView bannedCountryContactUs;

  @NonNull
  public final ImageView bannedCountryImg;

  @NonNull
  public final TextView bannedCountryTxtSubtitle;

  @NonNull
  public final TextView bannedCountryTxtTitle;

  /**
   * This is one of three LinearLayout fields, each matched by its own id. Their names are used as
   * declared in the layout, so emailSupportBaned and liveChatSupportBaned differ in spelling from
   * skypeSupportBanned.
   */
  @NonNull
  public final LinearLayout emailSupportBaned;

  @NonNull
  public final LinearLayout liveChatSupportBaned;

  @NonNull
  public final ImageView logoToolBar;

  @NonNull
  public final LinearLayout skypeSupportBanned;

  private ActivityBannedCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannedCountryCloseImg, @NonNull TextView bannedCountryContactUs,
      @NonNull ImageView bannedCountryImg, @NonNull TextView bannedCountryTxtSubtitle,
      @NonNull TextView bannedCountryTxtTitle, @NonNull LinearLayout emailSupportBaned,
      @NonNull LinearLayout liveChatSupportBaned, @NonNull ImageView logoToolBar,
      @NonNull LinearLayout skypeSupportBanned) {
    this.rootView = rootView;
    this.bannedCountryCloseImg = bannedCountryCloseImg;
    this.bannedCountryContactUs = bannedCountryContactUs;
    this.bannedCountryImg = bannedCountryImg;
    this.bannedCountryTxtSubtitle = bannedCountryTxtSubtitle;
    this.bannedCountryTxtTitle = bannedCountryTxtTitle;
    this.emailSupportBaned = emailSupportBaned;
    this.liveChatSupportBaned = liveChatSupportBaned;
    this.logoToolBar = logoToolBar;
    this.skypeSupportBanned = skypeSupportBanned;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannedCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so any layout params on the root are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannedCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that the layout root is returned. A non-null parent is used only
    // to build layout params.
    View root = inflater.inflate(R.layout.activity_banned_country, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent throws here before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannedCountryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in `id` for the error message.
    int id;
    missingId: {
      // The nine lookups run strictly in this order, and the first null ends the block. With
      // banned_country_img missing, for example, only the close image and contact text have been
      // checked, and the message names banned_country_img.
      id = R.id.banned_country_close_img;
      ImageView bannedCountryCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (bannedCountryCloseImg == null) {
        break missingId;
      }

      id = R.id.banned_country_contact_us;
      // Each found view is cast to the type declared on the left, so a TextView id that points at
      // another widget class throws ClassCastException instead of the missing-view error.
      TextView bannedCountryContactUs = ViewBindings.findChildViewById(rootView, id);
      if (bannedCountryContactUs == null) {
        break missingId;
      }

      id = R.id.banned_country_img;
      ImageView bannedCountryImg = ViewBindings.findChildViewById(rootView, id);
      if (bannedCountryImg == null) {
        break missingId;
      }

      id = R.id.banned_country_txt_subtitle;
      TextView bannedCountryTxtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bannedCountryTxtSubtitle == null) {
        break missingId;
      }

      id = R.id.banned_country_txt_title;
      TextView bannedCountryTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannedCountryTxtTitle == null) {
        break missingId;
      }

      id = R.id.emailSupportBaned;
      LinearLayout emailSupportBaned = ViewBindings.findChildViewById(rootView, id);
      if (emailSupportBaned == null) {
        break missingId;
      }

      id = R.id.liveChatSupportBaned;
      LinearLayout liveChatSupportBaned = ViewBindings.findChildViewById(rootView, id);
      if (liveChatSupportBaned == null) {
        break missingId;
      }

      id = R.id.logoToolBar;
      ImageView logoToolBar = ViewBindings.findChildViewById(rootView, id);
      if (logoToolBar == null) {
        break missingId;
      }

      id = R.id.skypeSupportBanned;
      LinearLayout skypeSupportBanned = ViewBindings.findChildViewById(rootView, id);
      // This is the last lookup. The holder is built only after it succeeds.
      if (skypeSupportBanned == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout whose top view is another class
      // fails at this point after all the child checks have passed.
      return new ActivityBannedCountryBinding((ConstraintLayout) rootView, bannedCountryCloseImg,
          bannedCountryContactUs, bannedCountryImg, bannedCountryTxtSubtitle, bannedCountryTxtTitle,
          emailSupportBaned, liveChatSupportBaned, logoToolBar, skypeSupportBanned);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
