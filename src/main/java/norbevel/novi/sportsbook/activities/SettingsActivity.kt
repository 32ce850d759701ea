/*
 * Shows the app's settings screen and lets the user change language, odds format and push-topic
 * subscriptions. It also offers an update entry, the about dialog and debug rows for the logger,
 * the FCM token and the Optimove ID. initLayout wires every row and reads stored values from
 * NoviAccountStorage and LocalStorage, and initValues turns the stored locale and odd type into
 * labels. onPostResume ties the download row to the view model's version check, and onClick routes
 * row taps to selection dialogs. Picking a language runs a chain of callbacks (view model, session
 * refetch, currency settings, locale switch) that ends by recreating the activity.
 */
package norbevel.novi.sportsbook.activities

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.appcompat.app.AlertDialog

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.CoordinatorTypes
import norbevel.novi.sportsbook.base.SimpleToolbar
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.ActivitySettingsBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.FirebaseManager
import norbevel.novi.sportsbook.managers.LocaleHelper
import norbevel.novi.sportsbook.managers.PipManager
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.ui.viewmodels.SettingsViewModel
import norbevel.novi.sportsbook.ui.views.SettingsItemView
import norbevel.novi.sportsbook.utils.DialogBuilder
import norbevel.novi.sportsbook.utils.englishLocale
import norbevel.novi.sportsbook.utils.spanishLocale

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.velbetec.novilogger.NoviLogger
import com.optimove.android.Optimove

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.OddTypesEnum

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity is the click listener for the about, odds, download and language rows, so those
 * taps all arrive in onClick. The switches and debug rows use their own lambdas instead.
 */
class SettingsActivity : BaseActivity<SettingsViewModel>(), View.OnClickListener {
    override val viewModel: SettingsViewModel by viewModel()
    /**
     * Inflated on first access; LazyThreadSafetyMode.NONE skips synchronization, so binding must
     * only be touched from the main thread.
     */
    override val binding: ActivitySettingsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySettingsBinding.inflate(layoutInflater)
    }
    override var toolbarType: ToolbarType = SimpleToolbar()

    /**
     * Declares CoordinatorTypes.USER as the only coordinator for this screen; what that entails is
     * up to BaseActivity.
     */
    override fun setCoordinators(): Array<CoordinatorTypes> = arrayOf(CoordinatorTypes.USER)

    /**
     * Binds each row to its stored state and listener. The download row starts disabled and only
     * changes once the version-check observer from onPostResume reports.
     */
    override fun initLayout() {
        val aboutItem = findViewById<SettingsItemView>(R.id.settings_item_about)
        // The loading overlay starts hidden and is shown again only while a language change is
        // running.
        binding.settingsLoadingCnt.visibility = View.GONE
        // Version name without the trailing build number
        aboutItem.setIndicatorText("3.25.00.531".dropLast(4))
        // The indicator set just above reads "3.25.00", since dropLast(4) removes the four
        // characters ".531".
        aboutItem.setOnClickListener(this)
        binding.settingsItemOdds.setOnClickListener(this)
        binding.settingsItemDownload.setOnClickListener(this)
        binding.settingsItemDownload.isEnabled = false
        binding.settingsItemLanguage.setOnClickListener(this)
        // With no hidden server IP stored, the indicator is left blank.
        binding.settingsItemServeIp.setIndicatorText(NoviAccountStorage.shared.serverIPHidden ?: "")
        // Comparing with true makes a null stored casino subscription show as unchecked.
        binding.casinoNotificationSwitch.setSwitchChecked(
            LocalStorage.user.getCasinoPushSubscription() == true)
        // Each switch change is persisted and mirrored onto a Firebase topic by the callbacks
        // defined below.
        binding.casinoNotificationSwitch.setSwitchCallBack(casinoSwitchCallBack())
        binding.sbNotificationSwitch.setSwitchChecked(
            LocalStorage.user.getSportsBookPushSubscription())
        binding.sbNotificationSwitch.setSwitchCallBack(sbSwitchCallBack())
        // The logger row is visible only when NoviLibrary has a logger; tapping it opens the
        // NoviLogger monitor.
        binding.settingsItemLogger.visibility =
            if (NoviLibrary.logger == null) View.GONE else View.VISIBLE
        binding.settingsItemLogger.setOnClickListener { NoviLogger.shared.openLoggerMonitor() }
        // The FCM token and Optimove ID rows share the hasFcmVisible flag, and a null flag counts
        // as hidden.
        binding.settingsFcmToken.visibility =
            if (NoviAccountStorage.shared.hasFcmVisible == true) View.VISIBLE else View.GONE
        binding.settingsFcmToken.setOnClickListener { showAlert() }
        binding.optimoveUserId.visibility =
            if (NoviAccountStorage.shared.hasFcmVisible == true) View.VISIBLE else View.GONE
        binding.optimoveUserId.setOnClickListener { showOptimoveAlert() }
        // Language and odds indicators are filled last, from NoviAccountStorage.
        initValues()
    }

    /**
     * An exact match with englishLocale shows the English label. The Spanish locale, a null locale
     * or any other locale all show the Spanish label.
     */
    private fun initValues() {
        if (NoviAccountStorage.shared.currentLocale == spanishLocale)
            binding.settingsItemLanguage.setIndicatorText(getString(R.string.settings_lang_spanish))
        else if (NoviAccountStorage.shared.currentLocale == englishLocale)
            binding.settingsItemLanguage.setIndicatorText(getString(R.string.settings_lang_english))
        else
            binding.settingsItemLanguage.setIndicatorText(getString(R.string.settings_lang_spanish))

        // A null current odd, or any type other than Fractional or American, shows the decimal
        // label. For example, a user with no odd setting sees decimal.
        when (NoviAccountStorage.shared.currentOdd?.oddTypeEnum) {
            OddTypesEnum.Fractional ->
                binding.settingsItemOdds.setIndicatorText(getString(R.string.settings_odds_fractional))
            OddTypesEnum.American ->
                binding.settingsItemOdds.setIndicatorText(getString(R.string.settings_odds_american))
            else -> binding.settingsItemOdds.setIndicatorText(getString(R.string.settings_odds_decimal))
        }
    }

    /**
     * Runs on every resume. When canUpdate is false the download row is disabled and its
     * description says the app is up to date; when true the row is enabled, and a tap opens the
     * update screen through onClick.
     */
    override fun onPostResume() {
        super.onPostResume()
        viewModel.observeVersionCheck(this) { canUpdate ->
            binding.settingsItemDownload.run {
                isEnabled = canUpdate
                if (!canUpdate)
                    setDescription(getString(R.string.app_is_updated))
            }
        }
    }

    /**
     * Dispatches by view id, and a null view or unknown id does nothing. The odds and language
     * rows pass their current indicator text so the dialog can preselect the matching entry.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.settings_item_odds ->
                onSelectionItemClick(
                    R.array.odd_representation,
                    binding.settingsItemOdds.indicator,
                    R.string.settings_odd_representation
                )
            R.id.settings_item_language ->
                onSelectionItemClick(
                    R.array.languages,
                    binding.settingsItemLanguage.indicator,
                    R.string.account_language
                )
            R.id.settings_item_download -> ActivityRouter.gotoUpdateScreen(this)
            R.id.settings_item_about -> onAboutClick()
        }
    }

    /**
     * The result is set before super finishes the activity, so a caller that started it for a
     * result receives RESULT_OK.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    /**
     * Stores the choice first, then subscribes to or unsubscribes from the casino Firebase topic.
     * The Task returned by FirebaseMessaging is not observed here.
     */
    private fun casinoSwitchCallBack(): (Boolean) -> Unit = { isChecked ->
        LocalStorage.user.setCasinoPushSubscription(isChecked)
        if (isChecked)
            FirebaseMessaging.getInstance().subscribeToTopic(FirebaseManager.casinoTopic)
        else
            FirebaseMessaging.getInstance().unsubscribeFromTopic(FirebaseManager.casinoTopic)
    }

    /**
     * Same flow as the casino switch, applied to the sportsbook topic and its stored flag.
     */
    private fun sbSwitchCallBack(): (Boolean) -> Unit = { isChecked ->
        LocalStorage.user.setSportsBookPushSubscription(isChecked)
        if (isChecked)
            FirebaseMessaging.getInstance().subscribeToTopic(FirebaseManager.sportsBookTopic)
        else
            FirebaseMessaging.getInstance().unsubscribeFromTopic(FirebaseManager.sportsBookTopic)
    }

    /**
     * The about dialog opens only when Google Play Services reports SUCCESS; otherwise the tap
     * does nothing. The message text comes from viewModel.aboutMessage.
     */
    private fun onAboutClick() {
        if (!checkGoogleAvailability()) {
            return
        }
        DialogBuilder(this)
            .addTitle(getString(R.string.settings_about))
            .addMessage(viewModel.aboutMessage)
            .addPositiveAction { dialog -> dialog.dismiss() }
            .create(
            ).show()
    }

    /**
     * Shows a single-choice dialog for a string-array resource and applies the pick on the
     * positive button. Which branch runs is chosen by comparing resArray with the two known array
     * ids.
     */
    private fun onSelectionItemClick(
        resArray: Int,
        selectedValue: String?,
        dialogTitle: Int?
    ) {
        val stringArray = resources.getStringArray(resArray)
        // Preselects the first entry equal to the indicator text, falling back to index 0. For a
        // three-entry array where the indicator matches the second entry, index 1 is preselected;
        // a null or unmatched indicator gives -1, which becomes 0.
        var radioSelectedIndex = stringArray.indexOfFirst { it == selectedValue }
        if (radioSelectedIndex < 0) radioSelectedIndex = 0

        DialogBuilder(this)
            .addTitle(getString(dialogTitle ?: R.string.empty))
            .addSingleChoice(resArray, radioSelectedIndex) { _, which ->
                radioSelectedIndex = which
            }
            .addPositiveAction { dialog ->
                when (resArray) {
                    // Updates the indicator at once, then hands the index to the view model. The
                    // session is refetched with the value that languageItemSelected passes back,
                    // then currency settings are reloaded, and only after that is the locale
                    // applied. The overlay is made visible right after the chain starts.
                    R.array.languages -> {
                        stringArray[radioSelectedIndex]?.let {
                            binding.settingsItemLanguage.setIndicatorText(
                                it
                            )
                            viewModel.languageItemSelected(radioSelectedIndex) {
                                userViewModel.fetchSession(it, true) {
                                    userViewModel.fetchCurrencySettings {
                                        dialog.dismiss()
                                        // When LocaleHelper reports that a reload is needed, any
                                        // picture-in-picture activity is finished before the
                                        // locale is switched.
                                        if (LocaleHelper.needReload(this))
                                            PipManager.finishCurrentPipActivity()
                                        LocaleHelper.setAppLocale(
                                            this,
                                            NoviAccountStorage.shared.currentLocale
                                        )
                                        userViewModel.getApplicationHeaders { }
                                        // recreate is launched on the main dispatcher, so the
                                        // activity rebuilds its views in the new locale.
                                        CoroutineScope(Dispatchers.Main).launch { this@SettingsActivity.recreate() }
                                    }
                                }
                            }
                        }
                        binding?.settingsLoadingCnt?.visibility = View.VISIBLE
                    }
                    // The indicator updates immediately and the index goes to the view model,
                    // along with a callback that dismisses the dialog.
                    R.array.odd_representation -> {
                        stringArray[radioSelectedIndex]?.let {
                            binding.settingsItemOdds.setIndicatorText(
                                it
                            )
                            viewModel.oddItemSelected(radioSelectedIndex) { dialog.dismiss() }
                        }
                    }
                }
                // The dialog is dismissed here right after the branch runs, without waiting for
                // the asynchronous callbacks above.
                dialog.dismiss()
            }.create()
            .show()
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS; any exception is reported to ErrorTracker
     * and counted as unavailable.
     */
    private fun checkGoogleAvailability(): Boolean {
        return try {
            val gApi = GoogleApiAvailability.getInstance()
            val result = gApi.isGooglePlayServicesAvailable(applicationContext)
            result == ConnectionResult.SUCCESS
        } catch (e: Exception) {
            ErrorTracker.show(SettingsActivity::class.java.simpleName, exception = e)
            false
        }
    }

    /**
     * Shows the stored FCM token in a dialog with cancel, copy and share buttons. The dialog is
     * built inside a coroutine on the main dispatcher.
     */
    private fun showAlert() {
        CoroutineScope(Dispatchers.Main).async {
            val alertEditText = AlertDialog.Builder(this@SettingsActivity)
                .create()
            alertEditText.setTitle(getString(R.string.fcm_dialog_title))
            alertEditText.setMessage(LocalStorage.user.getFCMToken(""))
            alertEditText.setButton(
                Dialog.BUTTON_NEGATIVE,
                getString(R.string.cancel)
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            alertEditText.setButton(
                Dialog.BUTTON_POSITIVE,
                getString(R.string.fcm_dialog_copy)
            ) { dialogInterface, _ ->
                copyFcmToClipBoard()
                dialogInterface.dismiss()
            }
            alertEditText.setButton(
                Dialog.BUTTON_NEUTRAL,
                getString(R.string.fcm_dialog_share)
            ) { dialogInterface, _ ->
                shareValue()
                dialogInterface.dismiss()
            }
            alertEditText.show()
        }
    }

    /**
     * Shows the Optimove user ID for an authenticated session and the installation ID otherwise.
     * Copy uses the value shown, while share always sends the installation ID.
     */
    private fun showOptimoveAlert() {
        CoroutineScope(Dispatchers.Main).async {
            val alertEditText = AlertDialog.Builder(this@SettingsActivity).create()
            alertEditText.setTitle("Optimove UserID")
            val userId: String = if (NoviAccountStorage.shared.userSession?.isAuthenticated == true) {
                Optimove.getInstance().userInfo.userId
            } else {
                Optimove.getInstance().userInfo.installationId
            }
            alertEditText.setMessage(userId)
            alertEditText.setButton(
                Dialog.BUTTON_NEGATIVE,
                getString(R.string.cancel)
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            alertEditText.setButton(
                Dialog.BUTTON_POSITIVE,
                getString(R.string.fcm_dialog_copy)
            ) { dialogInterface, _ ->
                copyOptimoveIdToClipBoard(userId)
                dialogInterface.dismiss()
            }
            alertEditText.setButton(
                Dialog.BUTTON_NEUTRAL,
                getString(R.string.fcm_dialog_share)
            ) { dialogInterface, _ ->
                shareOptimoveIdValue()
                dialogInterface.dismiss()
            }
            alertEditText.show()
        }
    }

    /**
     * Reads the FCM token from LocalStorage again and copies it as plain text. Nothing happens if
     * the clipboard service can't be cast to ClipboardManager.
     */
    private fun copyFcmToClipBoard() {
        (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.setPrimaryClip(
            ClipData.newPlainText("", LocalStorage.user.getFCMToken(""))
        )
    }

    /**
     * Copies exactly the ID passed in, which is the one shown in the Optimove dialog.
     */
    private fun copyOptimoveIdToClipBoard(id: String) {
        (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.setPrimaryClip(
            ClipData.newPlainText("", id)
        )
    }

    /**
     * Sends the FCM token as text/plain through the system chooser; the null title leaves the
     * chooser's title to the system.
     */
    private fun shareValue() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, LocalStorage.user.getFCMToken(""))
            type = "text/plain"
        }
        startActivity(Intent.createChooser(sendIntent, null))
    }

    /**
     * Shares the Optimove installation ID through the same text/plain chooser flow.
     */
    private fun shareOptimoveIdValue() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, Optimove.getInstance().userInfo.installationId)
            type = "text/plain"
        }
        startActivity(Intent.createChooser(sendIntent, null))
    }

    /**
     * Left empty: this screen updates its views directly instead of through ViewState.
     */
    override fun render(viewState: ViewState) {
    }
}
