/*
 * Drives the bet radio screen: the stream's title and song, play/pause and mute buttons, a
 * day-by-day schedule in tabs, and a chat entry whose visibility follows a chat department's
 * status. BetRadioViewModel sends ViewState values to render. A Loaded state carries a Triple of
 * permission flag, playing-now info and player state, which fills the header, the schedule and the
 * controls. onResume binds the service, fetches info and starts chat connection observation.
 * onPause stops view model observation and cancels the chat scope, so each resume builds a fresh
 * scope.
 */
package norbevel.novi.sportsbook.activities.betradio

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.text.HtmlCompat
import norbevel.novi.shared_module.utils.TimerManager
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.SimpleToolbar
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.ActivityBetRadioBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.local.InternalServerError
import norbevel.novi.sportsbook.ui.adapters.BetRadioScheduleAdapter
import norbevel.novi.sportsbook.ui.viewmodels.BetRadioViewModel
import norbevel.novi.sportsbook.ui.viewmodels.BetRadioViewModelException
import norbevel.novi.sportsbook.ui.views.VelbetecViewPager
import norbevel.novi.sportsbook.utils.betradio.BetRadioServiceDelegate
import norbevel.novi.sportsbook.utils.betradio.BetRadioState
import norbevel.novi.sportsbook.utils.betradio.MuteState
import norbevel.novi.sportsbook.utils.betradio.PlayerState
import norbevel.novi.sportsbook.utils.delegates.ToastDelegate
import norbevel.novi.sportsbook.utils.delegates.ToastDelegateActivityImpl
import norbevel.novi.sportsbook.utils.extensions.load
import com.google.android.material.tabs.TabLayout
import kotlin.LazyThreadSafetyMode
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.betRadio.PlayingNow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import zendesk.chat.Chat
import zendesk.chat.ConnectionProvider
import zendesk.chat.ConnectionStatus
import zendesk.chat.Department
import zendesk.chat.ObservationScope
import zendesk.chat.Observer
import zendesk.chat.Providers

class BetRadioActivity : BaseActivity<BetRadioViewModel>(), TabLayout.OnTabSelectedListener {

    /**
     * The view model takes the injected service delegate as its parameter; resolving the delegate
     * is deferred until the view model is first created.
     */
    override val viewModel: BetRadioViewModel by viewModel { parametersOf(serviceRadioDelegate) }
    private val serviceRadioDelegate: BetRadioServiceDelegate by inject()
    private val toastDelegate: ToastDelegate = ToastDelegateActivityImpl(this)
    override var toolbarType: ToolbarType = SimpleToolbar()

    /**
     * Chat connection state: the scope created in observeComponent owns both the connection and
     * the account observers, and cancelling it in onPause ends them.
     */
    private var connectionProvider: ConnectionProvider? = null
    private var connectionStatusObserver: Observer<ConnectionStatus>? = null
    private var connectionObservationScope: ObservationScope? = null

    private var tabLayout: TabLayout? = null
    private var viewPager: VelbetecViewPager? = null

    /**
     * Inflated once, on first access, without synchronization.
     */
    override val binding: ActivityBetRadioBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBetRadioBinding.inflate(layoutInflater)
    }

    /**
     * Initializes the chat SDK with the application and wires the buttons; play and mute only
     * forward to the view model, which reports new state back through observeRadioPlayerStatus.
     */
    override fun initLayout() {

        Chat.INSTANCE.init(this.application, "YOUR_ZENDESK_CHAT_ACCOUNT_KEY")
        findViewById<ImageView>(R.id.betRadioLogo).load(R.drawable.gif_radio)
        // The chat label string is parsed as HTML so its markup renders as styled text.
        binding.radioChatTextView.text = HtmlCompat.fromHtml(getString(R.string.bet_radio_chat), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.radioChatTextView.setOnClickListener { handleChatClick() }
        binding.radioStream.toggleImageView.setOnClickListener { viewModel.controlPlayOrPause() }
        binding.radioStream.toggleStreamUpImageView.setOnClickListener { viewModel.controlMuteOrUnMute() }
        binding.radioStream.subtitleTextView.isSelected = true

    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading<*> -> {
                binding.betRadioLoadingLayout.root.visibility = View.VISIBLE
            }
            is ViewState.Loaded<*> -> {
                // Only the Triple type is checked at runtime; wrong element types fail later,
                // where each element is used.
                val (
                    isUserAllowedForBetRadio,
                    playingNowInfo,
                    currentPlayerState) = viewState.result as Triple<Boolean, PlayingNow, BetRadioState>

                binding.betRadioLoadingLayout.root.visibility = View.GONE
                updateCurrentBroadcastInfo(playingNowInfo)
                onBetRadioDataLoaded(isUserAllowedForBetRadio)
                updateRadioPlayerUI(currentPlayerState)

            }
            is ViewState.Error -> {
                // LowPolling leaves the screen untouched, InternalServerError swaps to the generic
                // error screen and closes this one, and any other error hides the loader and shows
                // a toast.
                when (viewState.error) {
                    is BetRadioViewModelException.LowPolling -> {
                        // Low polling errors are ignored
                    }
                    is InternalServerError -> {
                        ActivityRouter.goToGenericErrorActivity(this)
                        // Finishing removes this activity, so going back from the error screen
                        // does not return here.
                        finish()
                    }
                    else -> {
                        binding.betRadioLoadingLayout.root.visibility = View.GONE
                        toastDelegate.makeText(R.string.message_something_went_wrong)
                    }
                }
            }
            else -> {

            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, which re-registers the view model observers and creates a new chat
        // scope each time.
        viewModel.stopObservation(this)
        connectionObservationScope?.cancel()
    }

    override fun onResume() {
        super.onResume()
        TimerManager.start()
        viewModel.observeErrors()
        viewModel.bindService()
        viewModel.fetchBetRadioServiceInfo()
        observeComponent()
    }


    /**
     * Marks the chosen day by background and passes its index to the view model; tabs without a
     * custom view are ignored.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.customView?.let { view ->
            val dayLayout = view.findViewById<RelativeLayout>(R.id.dayRelativeLayout)
            dayLayout.setBackgroundResource(R.drawable.shape_betradio_schedule_day_selected)
            viewModel.setSelectedDay(tab.position)

        }
    }

    /**
     * Restores the unselected background only; the view model is told about the new selection, not
     * this one.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.let { view ->
            view.isSelected = false
            val dayLayout = view.findViewById<RelativeLayout>(R.id.dayRelativeLayout)
            dayLayout.setBackgroundResource(R.drawable.shape_blue_deep_dark_rounded)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * Wires the pager and tab strip, then gives each tab an adapter-built view, flagging the view
     * model's current day as selected. With seven tabs and current day 3, only tab 3 gets the
     * selected view and the pager opens on page 3. The listener is added last, so setting
     * currentItem does not reach onTabSelected.
     */
    private fun initBetRadioScheduleTabs() {
        viewPager = binding.scheduleViewPager
        tabLayout = binding.scheduleDaysTabLayout
        val adapter = BetRadioScheduleAdapter(this, viewModel)
        viewPager?.apply {
            // Keeps one neighbouring page on each side alive.
            offscreenPageLimit = 1
            this.adapter = adapter
        }
        tabLayout?.setupWithViewPager(viewPager)
        val tabLayoutCount = tabLayout?.tabCount ?: 0
        for (i in 0 until tabLayoutCount) {
            tabLayout?.getTabAt(i)?.let {
                it.customView = adapter.getTabView(i, i == viewModel.getCurrentDayPosition())
            }
        }

        viewPager?.currentItem = viewModel.getCurrentDayPosition()
        tabLayout?.addOnTabSelectedListener(this)
    }

    private fun handleChatClick() {
        val channel = viewModel.getRadioChatChannel()
        // A missing email or name returns without opening the chat.
        val email = NoviAccountStorage.shared.userSession?.userEmail ?: return
        val firstName = NoviAccountStorage.shared.userSession?.userName ?: return

        ActivityRouter.gotoBetRadioChat(email, firstName, channel, this, 2010)
    }


    /**
     * Only ERROR shows a toast. The button shows pause only while PLAYING, and a null mute state
     * leaves the mute icon unchanged.
     */
    private fun updateRadioPlayerUI(radioState: BetRadioState) {
        radioState.playerState?.let {
            when (it) {
                PlayerState.ERROR -> toastDelegate.makeText(R.string.bet_radio_error_message)
                else -> {
                }
            }
        }

        binding.radioStream.toggleImageView.setImageResource(if (radioState.playerState == PlayerState.PLAYING) R.drawable.ic_pause else R.drawable.ic_betradio_play)
        when (radioState.muteState) {
            MuteState.MUTED -> binding.radioStream.toggleStreamUpImageView.setBackgroundResource(R.drawable.ic_betradio_mute)
            MuteState.UNMUTED -> binding.radioStream.toggleStreamUpImageView.setBackgroundResource(R.drawable.ic_betradio_unmute)
            else -> {
            }
        }

    }


    /**
     * Registers live updates for player state and the current broadcast; both reuse the same UI
     * updaters that render uses for the initial load.
     */
    private fun observeState() {
        viewModel.observeRadioPlayerStatus(this) {
            updateRadioPlayerUI(it)
        }
        viewModel.observePlayingNowInfo(this) {
            updateCurrentBroadcastInfo(it)
        }
    }

    /**
     * hasSchedule is the permission flag from the Loaded Triple; when false the tabs are not built
     * and the schedule section is hidden.
     */
    private fun onBetRadioDataLoaded(hasSchedule: Boolean) {
        observeState()
        if (hasSchedule) {
            initBetRadioScheduleTabs()
        }
        showBetRadioSchedule(hasSchedule)

    }

    /**
     * Only the first data entry is used; a null info, an empty list or null fields blank both text
     * views.
     */
    private fun updateCurrentBroadcastInfo(info: PlayingNow?) {
        val data = info?.data?.firstOrNull()
        binding.radioStream.titleTextView.text = data?.title ?: ""
        binding.radioStream.subtitleTextView.text = if (data?.song.isNullOrEmpty()) "" else data?.song

    }

    private fun showBetRadioSchedule(shouldShow: Boolean) {
        binding.scheduleLinearLayout.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * Subscribes to connection status before connecting. Once CONNECTED, it watches the account
     * and toggles the chat label by the status of the department named NoviRadio. Any exception is
     * printed and swallowed, leaving the chat label as it was.
     */
    private fun observeComponent() {
        try {
            val providers: Providers? = Chat.INSTANCE.providers()
            connectionObservationScope = ObservationScope()
            connectionProvider = providers?.connectionProvider()


            connectionStatusObserver = Observer<ConnectionStatus> {
                if (it == ConnectionStatus.CONNECTED && providers != null) {
                    providers.accountProvider()?.observeAccount(connectionObservationScope!!) { account ->
                        val department: Department? = account?.departments?.filter { d ->
                            d.name == "NoviRadio"
                        }?.firstOrNull()
                        // Hide the chat entry while the radio department is offline
                        val departmentStatusIsOffline = department?.status.toString().lowercase() == "offline"
                        // The status is compared as lowercase text, so a missing department yields
                        // the string null and keeps the label visible.
                        binding.radioChatTextView.visibility =
                            if (departmentStatusIsOffline) View.INVISIBLE else View.VISIBLE
                    }
                }
            }
            // The !! reads are of the scope and observer assigned just above in this call.
            connectionProvider?.observeConnectionStatus(connectionObservationScope!!, connectionStatusObserver!!)
            // Connecting after the observer is registered means the transition to CONNECTED is
            // seen by the observer.
            connectionProvider?.connect()


        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

}
