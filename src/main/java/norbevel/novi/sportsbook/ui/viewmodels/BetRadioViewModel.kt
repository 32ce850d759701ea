/*
 * Feeds a bet-radio screen with service info, playing-now data, player state and the selected
 * day's schedule through LiveData. fetchBetRadioServiceInfo attaches a response handler and then
 * calls fetchData; each response stores the info, polling delay, stream URL and chat channel, and
 * then calls updateUI. updateUI publishes a Loaded view state, pushes notification info, selects
 * the current day's schedule and subscribes to the delegate's player-state stream. Play, mute,
 * notification and binding calls go straight to the delegate. stopObservation detaches an owner's
 * observers, and onCleared disposes the player-state subscription.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.BetRadioDataFactory
import norbevel.novi.sportsbook.utils.betradio.BetRadioServiceDelegate
import norbevel.novi.sportsbook.utils.betradio.BetRadioState
import norbevel.novi.sportsbook.utils.betradio.MuteState
import norbevel.novi.sportsbook.utils.betradio.PlayerState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import novi.norbevel.library.sportsbook.controllers.betradio.BetRadioPlayingNowController
import novi.norbevel.library.sportsbook.controllers.betradio.BetRadioServiceController
import novi.norbevel.library.sportsbook.internal.models.betRadio.BetRadioServiceInfo
import novi.norbevel.library.sportsbook.internal.models.betRadio.PlayingNow
import novi.norbevel.library.sportsbook.internal.models.betRadio.PlayingNowInfo
import rx.Subscription

class BetRadioViewModel(
    application: VelbetecApplication,
    private val dataFactory: BetRadioDataFactory,
    private val serviceRadioDelegate: BetRadioServiceDelegate,
    private val betRadioServiceController: BetRadioServiceController,
    private val betRadioPlayingNowController: BetRadioPlayingNowController
) : BaseViewModel(application) {

    /*Data*/
    var betRadioInfo: BetRadioServiceInfo? = null
    var playingNow: PlayingNow? = null
    val betRadioPlayerStateLiveData = MutableLiveData<BetRadioState>()
    private val selectedDayRadioScheduleData = MutableLiveData<List<Any>>()
    private val playingNowLiveData = MutableLiveData<PlayingNow>()
    private var selectedDay: Int? = 0
    /**
     * Polling interval, which the name suggests is in seconds; it keeps 30 unless a response
     * supplies a frequency.
     */
    private var playingNowDelay: Long = 30
    private var timeDisposable: Subscription? = null
    private var radioNotificationDisposable: Disposable? = null
    private var secondElapsed = 0
    private var radioChatChannel: String = ""
    private var betRadioState: BetRadioState = BetRadioState(PlayerState.IDLE, MuteState.UNMUTED)
    /**
     * Set only by a service-info response, so reading it earlier, as controlPlayOrPause does,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var streamUrl: String

    /**
     * Removes the owner's playing-now and player-state observers and stops the timer, but leaves
     * schedule observers attached.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        stopObservePlayingNow(owner)
        stopObservePlayerState(owner)

        stopTimer()
    }

    override fun onCleared() {
        // Disposed before super.onCleared so state emissions stop reaching the LiveData once the
        // model is cleared.
        radioNotificationDisposable?.dispose()
        super.onCleared()
    }

    /*Observers*/

    fun observePlayingNowInfo(owner: LifecycleOwner, observer: Observer<PlayingNow>) {
        playingNowLiveData.observe(owner, observer)
    }

    fun observeRadioPlayerStatus(owner: LifecycleOwner, observer: Observer<BetRadioState>) {
        betRadioPlayerStateLiveData.observe(owner, observer)
    }

    fun observeSelectedDayRadioSchedule(owner: LifecycleOwner, observer: Observer<List<Any>>) {
        selectedDayRadioScheduleData.observe(owner, observer)
    }

    /*Stop Observers*/

    fun stopObservePlayingNow(owner: LifecycleOwner) {

        playingNowLiveData.removeObservers(owner)

    }


    fun stopObservePlayerState(owner: LifecycleOwner) {
        betRadioPlayerStateLiveData.removeObservers(owner)
    }

    /*Fetch*/

    fun fetchBetRadioServiceInfo() {

        viewState = ViewState.Loading(null)

        // The handler is attached before fetchData below so that the response it triggers is
        // received.
        disposable(betRadioServiceController.response) {

                betRadioInfo = it

                playingNowDelay = it.playingNowPollingFrequencyInSec ?: 30
                // Missing URL or channel becomes an empty string, which isBetRadioChatUnAvailable
                // treats the same as null.
                streamUrl = it.streamingURL ?: ""
                radioChatChannel = it.zendeskChannel ?: ""

                updateUI()
            }

        betRadioServiceController.fetchData()
    }


    /**
     * Passes the stored stream URL, so this needs a completed service-info response.
     */
    fun controlPlayOrPause() = serviceRadioDelegate.playOrPause(streamUrl)

    fun setNotificationPlayingNowInfo(playingNowInfo: PlayingNowInfo) =
        serviceRadioDelegate.updateNotification(playingNowInfo)


    fun controlMuteOrUnMute() = serviceRadioDelegate.muteOrUnMute()

    fun bindService() = serviceRadioDelegate.bind()

    fun stopTimer() {
        timeDisposable?.unsubscribe()
    }

    /**
     * betRadioInfo is null until the first response, and the factory receives it as is.
     */
    fun getDayNames(): ArrayList<String> =
        dataFactory.getDayNames(betRadioInfo)

    fun getCurrentDayPosition() = dataFactory.getCurrentDatePosition(betRadioInfo)

    fun setSelectedDay(day: Int?) {
        // A null day maps to 0, and postValue delivers the new schedule to observers on the main
        // thread later.
        selectedDay = day ?: 0
        selectedDayRadioScheduleData.postValue(getSelectedDaySchedule())

    }

    fun getRadioChatChannel(): String = radioChatChannel

    /**
     * True when the channel is null or "".
     */
    fun isBetRadioChatUnAvailable() = betRadioInfo?.zendeskChannel.isNullOrEmpty()

    /*Private Methods*/

    private fun getSelectedDaySchedule() = dataFactory.getSelectedDaySchedule(betRadioInfo!!, selectedDay ?: 0)


    private fun updateUI() {
        // The Triple carries whether any schedule exists, the current playingNow (null unless set
        // from outside) and the delegate's observed player state.
        viewState = ViewState.Loaded(
            Triple(
                !betRadioInfo?.schedule.isNullOrEmpty(),
                playingNow,
                serviceRadioDelegate.getObservedBetRadioState()
            )
        )

        // Uses a blank PlayingNowInfo when playingNow or its data is null, and first() expects a
        // non-empty list otherwise.
        val notificationPlayingNowInfo = playingNow?.data?.first() ?: PlayingNowInfo()
        setNotificationPlayingNowInfo(notificationPlayingNowInfo)
        // Selects today's position so the schedule LiveData is filled right after loading.
        setSelectedDay(dataFactory.getCurrentDatePosition(betRadioInfo))
        observePlayerState()


    }

    private fun observePlayerState() {

        // Emissions are moved to the main thread, cached in betRadioState and posted to
        // betRadioPlayerStateLiveData.
        radioNotificationDisposable =
            serviceRadioDelegate.getBetRadioState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    betRadioState = it
                    betRadioPlayerStateLiveData.postValue(betRadioState)
                }

    }
}
