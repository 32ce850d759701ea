/*
 * Holds typed references to the views of the settings screen layout, so callers do not have to
 * look them up again. An instance comes either from inflate, which inflates the layout and hands
 * its root to bind, or from bind with a root that was already inflated. bind finds each required
 * child by id in a fixed order and returns an instance only when every one was found; otherwise it
 * throws, naming the first missing id. As a result no public field is ever null. The toolbar is
 * held as its own nested binding rather than as a plain view.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.SettingsInfoItemView;
import norbevel.novi.sportsbook.ui.views.SettingsItemSwitchView;
import norbevel.novi.sportsbook.ui.views.SettingsItemView;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed through getRoot, typed as the concrete
   * layout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SettingsItemSwitchView casinoNotificationSwitch;

  /**
   * Nested binding built in bind from the view found under the commonToolbar id. The toolbar's own
   * children are reached through this object.
   */
  @NonNull
  public final ViewCommonToolbarBinding commonToolbar;

  @NonNull
  public final SettingsItemView optimoveUserId;

  @NonNull
  public final SettingsItemSwitchView sbNotificationSwitch;

  @NonNull
  public final SettingsItemView settingsFcmToken;

  @NonNull
  public final SettingsItemView settingsItemAbout;

  @NonNull
  public final SettingsItemView settingsItemDownload;

  @NonNull
  public final SettingsItemView settingsItemLanguage;

  @NonNull
  public final SettingsItemView settingsItemLogger;

  @NonNull
  public final SettingsItemView settingsItemOdds;

  @NonNull
  public final SettingsInfoItemView settingsItemServeIp;

  @NonNull
  public final CardView settingsLoadingCnt;

  /**
   * Private, so instances come only from bind, and only after each argument has been found.
   */
  private ActivitySettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SettingsItemSwitchView casinoNotificationSwitch,
      @NonNull ViewCommonToolbarBinding commonToolbar, @NonNull SettingsItemView optimoveUserId,
      @NonNull SettingsItemSwitchView sbNotificationSwitch, @NonNull SettingsItemView settingsFcmToken,
      @NonNull SettingsItemView settingsItemAbout, @NonNull SettingsItemView settingsItemDownload,
      @NonNull SettingsItemView settingsItemLanguage, @NonNull SettingsItemView settingsItemLogger,
      @NonNull SettingsItemView settingsItemOdds, @NonNull SettingsInfoItemView settingsItemServeIp,
      @NonNull CardView settingsLoadingCnt) {
    this.rootView = rootView;
    this.casinoNotificationSwitch = casinoNotificationSwitch;
    this.commonToolbar = commonToolbar;
    this.optimoveUserId = optimoveUserId;
    this.sbNotificationSwitch = sbNotificationSwitch;
    this.settingsFcmToken = settingsFcmToken;
    this.settingsItemAbout = settingsItemAbout;
    this.settingsItemDownload = settingsItemDownload;
    this.settingsItemLanguage = settingsItemLanguage;
    this.settingsItemLogger = settingsItemLogger;
    this.settingsItemOdds = settingsItemOdds;
    this.settingsItemServeIp = settingsItemServeIp;
    this.settingsLoadingCnt = settingsLoadingCnt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent lets the inflater give the root suitable layout params; attaching happens
   * separately through addView. If attachToParent is true, parent must not be null, because
   * addView is called on it directly.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, and that
    // root is the starting view bind needs.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required child is absent. A root that is not a
   * CoordinatorLayout fails with ClassCastException at construction.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below. Lookups run in
    // field order, so if both the language and odds items are missing, the id reported is
    // settings_item_language.
    missingId: {
      id = R.id.casinoNotificationSwitch;
      SettingsItemSwitchView casinoNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (casinoNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.commonToolbar;
      View commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }
      // Built only after the toolbar root has been found, so the nested bind never receives null.
      ViewCommonToolbarBinding binding_commonToolbar = ViewCommonToolbarBinding.bind(commonToolbar);

      id = R.id.optimoveUserId;
      SettingsItemView optimoveUserId = ViewBindings.findChildViewById(rootView, id);
      if (optimoveUserId == null) {
        break missingId;
      }

      id = R.id.sbNotificationSwitch;
      SettingsItemSwitchView sbNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sbNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.settingsFcmToken;
      SettingsItemView settingsFcmToken = ViewBindings.findChildViewById(rootView, id);
      if (settingsFcmToken == null) {
        break missingId;
      }

      id = R.id.settings_item_about;
      SettingsItemView settingsItemAbout = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemAbout == null) {
        break missingId;
      }

      id = R.id.settings_item_download;
      SettingsItemView settingsItemDownload = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemDownload == null) {
        break missingId;
      }

      id = R.id.settings_item_language;
      SettingsItemView settingsItemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemLanguage == null) {
        break missingId;
      }

      id = R.id.settings_item_logger;
      SettingsItemView settingsItemLogger = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemLogger == null) {
        break missingId;
      }

      id = R.id.settings_item_odds;
      SettingsItemView settingsItemOdds = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemOdds == null) {
        break missingId;
      }

      id = R.id.settings_item_serve_ip;
      SettingsInfoItemView settingsItemServeIp = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemServeIp == null) {
        break missingId;
      }

      id = R.id.settingsLoadingCnt;
      CardView settingsLoadingCnt = ViewBindings.findChildViewById(rootView, id);
      if (settingsLoadingCnt == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((CoordinatorLayout) rootView, casinoNotificationSwitch,
          binding_commonToolbar, optimoveUserId, sbNotificationSwitch, settingsFcmToken,
          settingsItemAbout, settingsItemDownload, settingsItemLanguage, settingsItemLogger,
          settingsItemOdds, settingsItemServeIp, settingsLoadingCnt);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // it into a readable form such as package:id/settings_item_odds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
