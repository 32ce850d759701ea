/*
 * Keeps two game slots, a default and an extra one, each with its own web view, progress bar, demo
 * and real buttons and favourites icon. A slot is filled by putting a sysname into the view model
 * and calling that slot's load method, which asks handleGameRequest for the game and passes the
 * answer to the slot's handler. The view model also holds each slot's demo flag, the double-game
 * and full-screen flags and the profile id. Observers of the user and view model streams are
 * attached in onResume and detached in onPause, and PipManager records app-wide which activity
 * owns the picture-in-picture window.
 */
package norbevel.novi.sportsbook.activities

import android.annotation.SuppressLint
import android.app.PictureInPictureParams
import android.content.res.Configuration
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import norbevel.novi.shared_module.utils.TimerManager
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.CasinoGameToolbar
import norbevel.novi.sportsbook.base.CoordinatorTypes
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.ActivityWebCasinoGameBinding
import norbevel.novi.sportsbook.databinding.RealityCheckPopupBinding
import norbevel.novi.sportsbook.dialogs.CasinoPipInfoDialog
import norbevel.novi.sportsbook.fragments.casino.CasinoSearchGameFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.PipManager
import norbevel.novi.sportsbook.managers.PlaytimeReminderHelper
import norbevel.novi.sportsbook.models.casino.models.RealityCheckGameModel
import norbevel.novi.sportsbook.models.casino.models.TypeOfClickForCasinoRealityCheck
import norbevel.novi.sportsbook.ui.viewmodels.activities.CasinoGameDataModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.CasinoGameViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.CasinoGameViewModel.CASINO_GAME
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel.MenuFragmentTypes
import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack
import norbevel.novi.sportsbook.utils.delegates.ToastDelegate
import norbevel.novi.sportsbook.utils.delegates.ToastDelegateActivityImpl
import norbevel.novi.sportsbook.utils.delegates.casino_pip_dialog.CasinoPipAnotherGameAlreadyActiveConformerImpl
import norbevel.novi.sportsbook.utils.delegates.casino_pip_dialog.CasinoPipGameFirstTimeInfoConformerImpl
import norbevel.novi.sportsbook.utils.delegates.casino_pip_dialog.CasinoPipDialogConformer
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView
import java.lang.ref.WeakReference
import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.casino.NoviCasinoStorage
import rx.Subscription

/**
 * Plays one casino game, or two side by side, in web views on the page that the backend gives for
 * the game's sysname. Each game switches between demo and real money, can be added to the
 * favourites, reloaded, shown full screen or closed; the screen also shows the reality check popup
 * and can go on as a picture-in-picture window.
 */
class CasinoGameActivity : BaseActivity<CasinoGameViewModel>() {

    /**
     * The lazy has no locking, so binding and viewModel must only be read from the main thread.
     */
    override val binding: ActivityWebCasinoGameBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewBindingFactory(this).invoke() as ActivityWebCasinoGameBinding
    }

    override val viewModel: CasinoGameViewModel by lazy(LazyThreadSafetyMode.NONE) {
        CasinoGameViewModelProvider(this, null, null).invoke()
    }

    override var toolbarType: ToolbarType = CasinoGameToolbar()

    val toastDelegate: ToastDelegate by lazy { ToastDelegateActivityImpl(this) }

    /**
     * True while the activity is shown in the picture-in-picture window; set only in
     * onPictureInPictureModeChanged.
     */
    var isInPipFullScreenMode = false
        private set

    /**
     * The one gameplay timer subscription; replaced in observeGameplayTime and cancelled in
     * onPause.
     */
    private var timeDisposable: Subscription? = null
    /**
     * False when the activity has no intent or the extra is missing.
     */
    private val isDemoModeOnly by lazy { intent?.getBooleanExtra(DEMO_MODE_ONLY, false) ?: false }

    override fun render(viewState: ViewState) {
    }

    override fun setCoordinators(): Array<CoordinatorTypes> = arrayOf(CoordinatorTypes.USER)

    /**
     * A true TOOLBAR_VISIBILITY extra hides the toolbar. The one-game layout is applied before the
     * first load, so the extra slot starts empty with its sysname cleared. The sysname taken from
     * the intent may be null.
     */
    override fun initLayout() {
        if (intent?.getBooleanExtra(TOOLBAR_VISIBILITY, false) == true) {
            binding.toolbarHomeScreen.root.toggleView(false)
        }
        setUpWebView(binding.webview)
        setUpWebView(binding.webviewSecond)
        initClickListeners()
        layoutOneGameSelected()

        viewModel.setFirstGameSysname(intent?.getStringExtra(SYSNAME))
        // A guest, or a game opened for demo only, starts in demo; the server may still answer
        // with its own mode.
        loadFirstGame(isDemoModeOnly || !userViewModel.isAuthenticateUser())
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView(webView: WebView) {
        // Game pages need JavaScript and DOM storage, and with no gesture requirement their media
        // can start without a tap. A plain WebViewClient keeps navigation inside the web view
        // instead of handing links to a browser.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.webViewClient = WebViewClient()
    }

    private fun initClickListeners() = with(binding) {
        // Each demo or real button reloads its slot only when the mode actually changes, so
        // tapping the current mode does nothing.
        demoGameFirst.setSafeOnClickListener {
            if (!viewModel.isMainGameInDemo) loadFirstGame(true)
        }
        realGameFirst.setSafeOnClickListener {
            if (userViewModel.isAuthenticateUser()) {
                handleRealGameFirstButtonClick()
            } else {
                ActivityRouter.gotoLoginScreen(this@CasinoGameActivity, actionCallBack = RealGameFirstButtonCallback(this@CasinoGameActivity))
            }
        }
        demoGameSecond.setSafeOnClickListener {
            if (!viewModel.isSecondaryGameInDemo) loadSecondGame(true)
        }
        // After a successful login the second game loads in real mode at once; any other login
        // result leaves it as it is.
        realGameSecond.setSafeOnClickListener {
            if (userViewModel.isAuthenticateUser()) {
                if (viewModel.isSecondaryGameInDemo) loadSecondGame(false)
            } else {
                ActivityRouter.gotoLoginScreen(this@CasinoGameActivity) {
                    if (it == LoginActionCallBack.SUCCESS) loadSecondGame(false)
                }
            }
        }
        // Favourites are toggled for the sysname and profile id held at the moment of the tap; the
        // icon changes later through observeToggleFavourite in onResume.
        imgFavouritesLayout.setSafeOnClickListener {
            viewModel.updateFavourites(viewModel.getFirstGameSysname(), viewModel.profileId, CASINO_GAME.GAME_DEFAULT)
        }
        imgFavouritesLayoutSecond.setSafeOnClickListener {
            viewModel.updateFavourites(viewModel.getSecondGameSysname(), viewModel.profileId, CASINO_GAME.GAME_EXTRA)
        }
        reloadFirst.setSafeOnClickListener { webview.reload() }
        reloadSecond.setSafeOnClickListener { webviewSecond.reload() }
        fullScreenLayout.setSafeOnClickListener { toggleFullScreen(CASINO_GAME.GAME_DEFAULT) }
        fullScreenSecondLayout.setSafeOnClickListener { toggleFullScreen(CASINO_GAME.GAME_EXTRA) }
        closeGameLayout.setSafeOnClickListener { closeGame(CASINO_GAME.GAME_DEFAULT) }
        closeGameSecondLayout.setSafeOnClickListener { closeGame(CASINO_GAME.GAME_EXTRA) }
        // CasinoSearchGameFragment.newInstance gets the activity and the slot;
        // observeSecondGameSysname in onResume loads a sysname into whichever slot its event
        // names.
        layoutAddGame.setSafeOnClickListener {
            CasinoSearchGameFragment.newInstance(this@CasinoGameActivity, CASINO_GAME.GAME_DEFAULT)
        }
        layoutAddGameSecond.setSafeOnClickListener {
            CasinoSearchGameFragment.newInstance(this@CasinoGameActivity, CASINO_GAME.GAME_EXTRA)
        }
        toolbarHomeScreen.layoutOne.setSafeOnClickListener { layoutOneGameSelected() }
        toolbarHomeScreen.layoutTwo.setSafeOnClickListener { layoutTwoGameSelected() }
        casinoPip.setSafeOnClickListener { startPictureInPicture() }
    }

    /**
     * The demo flag is stored before the request, so isMainGameInDemo already reflects the
     * requested mode while the page loads.
     */
    private fun loadFirstGame(isDemo: Boolean) {
        binding.progressBar.toggleView(true)
        viewModel.setMainGameIsInDemo(isDemo)
        viewModel.handleGameRequest(
            viewModel.getFirstGameSysname(), isDemo, { handleFirstGame(it) }, {}, CASINO_GAME.GAME_DEFAULT
        )
    }

    /**
     * The progress bar is hidden on both paths; a null answer shows a toast and leaves the slot's
     * current page and controls as they were. A missing frameSrc loads an empty URL, and the
     * referer headers from the view model go with the page request.
     */
    private fun handleFirstGame(data: CasinoGameDataModel?) {
        binding.progressBar.toggleView(false)
        if (data == null) {
            toastDelegate.cancelPreviousAndMakeText(R.string.message_something_went_wrong)
            return
        }
        binding.defaultGame.toggleView(true)
        binding.layoutAddGame.toggleView(false)
        binding.gameName.text = data.caption
        binding.webview.loadUrl(data.frameSrc.orEmpty(), viewModel.getRefererAdditionalHeaders())
        // A game that may be played for real money follows the mode the server answered with;
        // demo-only games and guests stay in demo without favourites.
        HandleIsDemoModeOnlyIfElse(
            arrayOf(HandleIsDemoModeOnlyIsDemo to HandleIsDemoModeOnlyApply(data.isReal, this)), this
        ).invoke(!isDemoModeOnly && userViewModel.isAuthenticateUser())
    }

    private fun loadSecondGame(isDemo: Boolean) {
        binding.webviewProgressbarLoadingSecond.toggleView(true)
        viewModel.setSecondaryGameIsInDemo(isDemo)
        viewModel.handleGameRequest(
            viewModel.getSecondGameSysname(), isDemo, { handleSecondGame(it) }, {}, CASINO_GAME.GAME_EXTRA
        )
    }

    /**
     * The extra slot's favourites icon depends only on login, and its mode is chosen by the
     * answer's isReal alone, without the demo-only and login check the first slot makes.
     */
    private fun handleSecondGame(data: CasinoGameDataModel?) {
        binding.webviewProgressbarLoadingSecond.toggleView(false)
        if (data == null) {
            toastDelegate.cancelPreviousAndMakeText(R.string.message_something_went_wrong)
            return
        }
        binding.extraGame.toggleView(true)
        binding.layoutAddGameSecond.toggleView(false)
        binding.gameNameSecond.text = data.caption
        binding.webviewSecond.loadUrl(data.frameSrc.orEmpty(), viewModel.getRefererAdditionalHeaders())
        binding.imgFavouritesLayoutSecond.toggleView(userViewModel.isAuthenticateUser())
        CallBackUrlSecondGameIfElse(
            arrayOf(CallBackUrlSecondGameIsTrue to CallBackUrlSecondGameRealSelected(this)), this
        ).invoke(data.isReal)
    }

    /**
     * Does nothing when the first game already plays for real money, so a repeated call does not
     * reload the page.
     */
    fun handleRealGameFirstButtonClick() {
        if (viewModel.isMainGameInDemo) loadFirstGame(false)
    }

    /**
     * These four only mark the mode in the view model and on the buttons; they do not reload the
     * game.
     */
    fun realGameFirstSelected() {
        viewModel.setMainGameIsInDemo(false)
        binding.realGameFirst.isSelected = true
        binding.demoGameFirst.isSelected = false
    }

    fun demoGameFirstSelected() {
        viewModel.setMainGameIsInDemo(true)
        binding.realGameFirst.isSelected = false
        binding.demoGameFirst.isSelected = true
    }

    fun realGameSecondSelected() {
        viewModel.setSecondaryGameIsInDemo(false)
        binding.realGameSecond.isSelected = true
        binding.demoGameSecond.isSelected = false
    }

    fun demoGameSecondSelected() {
        viewModel.setSecondaryGameIsInDemo(true)
        binding.realGameSecond.isSelected = false
        binding.demoGameSecond.isSelected = true
    }

    /**
     * One game on the screen: the second web view is emptied and the second reality check no
     * longer counts.
     */
    fun layoutOneGameSelected() {
        viewModel.setIsDoubleGame(false)
        binding.toolbarHomeScreen.layoutOne.isSelected = true
        binding.toolbarHomeScreen.layoutTwo.isSelected = false
        binding.gamesContainer.toggleView(false)
        binding.extraGame.toggleView(false)
        binding.layoutAddGameSecond.toggleView(false)
        binding.webviewSecond.loadUrl(BLANK_PAGE)
        viewModel.setSecondGameSysname(null)
        viewModel.handleRealityCheck(-1, CASINO_GAME.GAME_EXTRA)
    }

    private fun layoutTwoGameSelected() {
        viewModel.setIsDoubleGame(true)
        binding.toolbarHomeScreen.layoutOne.isSelected = false
        binding.toolbarHomeScreen.layoutTwo.isSelected = true
        binding.gamesContainer.toggleView(true)
        // The second place waits for a game to be picked
        if (viewModel.getSecondGameSysname() == null) binding.layoutAddGameSecond.toggleView(true)
    }

    /**
     * Closing a slot unloads its page, shows the add-game place and clears its sysname; the layout
     * and the other slot stay as they are.
     */
    private fun closeGame(game: CASINO_GAME) {
        if (game == CASINO_GAME.GAME_DEFAULT) {
            binding.webview.loadUrl(BLANK_PAGE)
            binding.defaultGame.toggleView(false)
            binding.layoutAddGame.toggleView(true)
            viewModel.setFirstGameSysname(null)
        } else {
            binding.webviewSecond.loadUrl(BLANK_PAGE)
            binding.extraGame.toggleView(false)
            binding.layoutAddGameSecond.toggleView(true)
            viewModel.setSecondGameSysname(null)
        }
        viewModel.handleRealityCheck(-1, game)
    }

    private fun toggleFullScreen(game: CASINO_GAME) {
        // isInFullScreenMode may be null, which counts as off: null or false gives fullScreen
        // true, and true gives false. In a double game only the other slot is hidden, leaving the
        // tapped game; in a single game only the toolbar changes.
        val fullScreen = viewModel.isInFullScreenMode != true
        viewModel.isInFullScreenMode = fullScreen
        binding.toolbarHomeScreen.root.toggleView(!fullScreen)
        if (viewModel.isInDoubleGame == true) {
            if (game == CASINO_GAME.GAME_DEFAULT) binding.extraGame.toggleView(!fullScreen)
            else binding.defaultGame.toggleView(!fullScreen)
        }
    }

    private fun startPictureInPicture() {
        // The weak reference yields null when no window is registered or its activity is gone,
        // which falls through to the other cases.
        val pipActivity = PipManager.currentPiPActivity?.get()
        when {
            // Another game already plays in a small window: it closes once the user agrees
            pipActivity != null && pipActivity != this -> showPipInfoDialog(CasinoPipAnotherGameAlreadyActiveConformerImpl()) {
                PipManager.finishCurrentPipActivity()
                enterPip()
            }
            // The checkbox callback writes its state to pipDontShowAgain; once that is true,
            // picture-in-picture starts without the info dialog.
            !NoviCasinoStorage.shared.pipDontShowAgain -> showPipInfoDialog(
                CasinoPipGameFirstTimeInfoConformerImpl(),
                PipInfoDialogCheckBox { NoviCasinoStorage.shared.pipDontShowAgain = it }
            ) { enterPip() }
            else -> enterPip()
        }
    }

    private fun showPipInfoDialog(
        conformer: CasinoPipDialogConformer,
        checkBox: ((Boolean) -> Unit)? = null,
        onSubmit: () -> Unit
    ) {
        CasinoPipInfoDialog().apply {
            arguments = Bundle().apply { putParcelable(PIP_DIALOG_MODEL, conformer.getDialogData()) }
            submitCallback = PipInfoDialogCallback(onSubmit)
            checkBoxCheckedCallback = PipInfoDialogCheckBox(checkBox)
        }.show(supportFragmentManager, null)
    }

    private fun enterPip() {
        // The activity registers itself in PipManager before entering, so a later game's
        // startPictureInPicture finds it and onDestroy can tell that the window is its own.
        PipManager.currentPiPActivity = WeakReference(this)
        PipManager.pipGameSysName = viewModel.getFirstGameSysname()
        enterPictureInPictureMode(PictureInPictureParams.Builder().build())
    }

    /**
     * Leaving the window restores the toolbar and the actions, the favourites icon only for a
     * logged-in user, and the extra slot only in a double game.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Only the first game shows in the small window, without the controls
        isInPipFullScreenMode = isInPictureInPictureMode
        binding.toolbarHomeScreen.root.toggleView(!isInPictureInPictureMode)
        binding.layoutActions.toggleView(!isInPictureInPictureMode)
        binding.imgFavouritesLayout.toggleView(!isInPictureInPictureMode && userViewModel.isAuthenticateUser())
        binding.extraGame.toggleView(!isInPictureInPictureMode && viewModel.isInDoubleGame == true)
    }

    /**
     * Cancels any earlier subscription first, so repeated calls keep one timer listener; each tick
     * goes to PlaytimeReminderHelper with this activity.
     */
    fun observeGameplayTime() {
        timeDisposable?.unsubscribe()
        timeDisposable = TimerManager.gameplayTimer.subscribe {
            PlaytimeReminderHelper.showReminderIfLimitReached(it, this)
        }
    }

    /**
     * Every observer is attached here and detached in onPause through stopObservation, so they run
     * only while the activity is resumed; entering picture-in-picture pauses the activity, so
     * onPause runs then too. profileId is copied at once so it is set before the stream's first
     * value.
     */
    override fun onResume() {
        super.onResume()
        viewModel.profileId = userViewModel.user?.profileId
        userViewModel.observeUserSingleStream(this) {
            val user = it?.value
            viewModel.profileId = user?.profileId
            // A user banned from casino closes the screen before any login-state rule runs.
            if (user?.bannedFromCasino == true) {
                finish()
                return@observeUserSingleStream
            }
            // The first state that matches runs: a logged-in player gets the playtime timer, a
            // player logged out of a real game leaves it, and one logged out of a demo game keeps
            // a single demo game.
            arrayOf<Pair<(GenericUserModel?) -> Boolean, (GenericUserModel?) -> Unit>>(
                LoginStateAuthenticated to LoginStateStartTimer(this),
                LoginStateNotLoggedInAndNotDemo(this) to LoginStateTimerStopAndFinish(this),
                LoginStateDemoCheck(this) to LoginStateLayoutOne(this)
            ).firstOrNull { (condition, _) -> condition(user) }?.second?.invoke(user)
        }
        // A null isFavourite shows the off icon.
        viewModel.observeToggleFavourite(this) { (isFavourite, game) ->
            val icon = if (isFavourite == true) R.drawable.ic_on_favourites else R.drawable.ic_off_favourites
            if (game == CASINO_GAME.GAME_DEFAULT) binding.imgFavourites.setImageResource(icon)
            else binding.imgFavouritesSecond.setImageResource(icon)
        }
        // A picked game loads in real mode for a logged-in user and in demo for a guest.
        viewModel.observeSecondGameSysname(this) { (sysname, game) ->
            val isDemo = !userViewModel.isAuthenticateUser()
            if (game == CASINO_GAME.GAME_DEFAULT) {
                viewModel.setFirstGameSysname(sysname)
                loadFirstGame(isDemo)
            } else {
                viewModel.setSecondGameSysname(sysname)
                loadSecondGame(isDemo)
            }
        }
        viewModel.observePopUpForRealityCheckGame(this) { showRealityCheck(it) }
        viewModel.observeHyperlinkForRealityCheckGame(this) {
            // Any hyperlink value other than GAME_HISTORY opens responsible gambling.
            when (it) {
                CasinoGameViewModel.CasinoGameRealityCheckHyperlink.GAME_HISTORY ->
                    ActivityRouter.gotoAccount(this, MenuFragmentTypes.CasinoHistory)
                else -> ActivityRouter.gotoAccount(this, MenuFragmentTypes.ResponsibleGambling)
            }
        }
        // Every finish result stops the gameplay timer and closes the screen; only
        // BANNED_FROM_CASINO also shows the error toast.
        viewModel.observeActivityFinish(this) {
            if (it == CasinoGameViewModel.CasinoGameFinishResult.BANNED_FROM_CASINO) {
                toastDelegate.cancelPreviousAndMakeText(R.string.message_something_went_wrong)
            }
            TimerManager.stopGameplayTimer()
            finish()
        }
    }

    /**
     * The reality check popup (the layout the playtime reminder shares): its links open the game
     * history or responsible gambling, and the player leaves the game or plays on.
     */
    private fun showRealityCheck(model: RealityCheckGameModel) {
        val popup = RealityCheckPopupBinding.inflate(layoutInflater)
        // The dialog cannot be cancelled, so it closes only through one of its two buttons, each
        // of which reports its choice to the view model first. LinkMovementMethod makes the links
        // in the text tappable.
        val dialog = AlertDialog.Builder(this).setView(popup.root).setCancelable(false).create()
        popup.dialogText.text = model.dialogText
        popup.dialogText.movementMethod = LinkMovementMethod.getInstance()
        popup.resetText.text = getString(model.resetButtonText)
        popup.continueText.text = getString(model.continueButtonText)
        popup.resetClick.setSafeOnClickListener {
            viewModel.handleClickFromRealityCheckPopUp(TypeOfClickForCasinoRealityCheck.RESET)
            dialog.dismiss()
        }
        popup.continueClick.setSafeOnClickListener {
            viewModel.handleClickFromRealityCheckPopUp(TypeOfClickForCasinoRealityCheck.CONTINUE)
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onPause() {
        super.onPause()
        timeDisposable?.unsubscribe()
        viewModel.stopObservation(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // PipManager is cleared only when it points to this activity, so closing one game leaves
        // another game's window registered. The web views are destroyed last to free their pages.
        if (PipManager.currentPiPActivity?.get() == this) PipManager.clearPipLocalData()
        binding.webview.destroy()
        binding.webviewSecond.destroy()
    }

    companion object {
        /**
         * Intent extra keys read in initLayout and for isDemoModeOnly.
         */
        const val SYSNAME = "WebCasinoGameActivity.Sysname"
        const val DEMO_MODE_ONLY = "WebCasinoGameActivity.DEMO_MODE_ONLY"
        const val TOOLBAR_VISIBILITY = "WebCasinoGameActivity.ToolbarVisibilityHandling"
        private const val PIP_DIALOG_MODEL = "CASINO.PIP_DIALOG_MODEL"
        private const val BLANK_PAGE = "about:blank"
    }
}
