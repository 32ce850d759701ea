/*
 * Fills a horse-race header from its model, keeps its countdown running from a shared timer, and
 * reports race-time picks from a spinner. bind stores the model, writes the texts, rebuilds the
 * spinner and swaps the timer subscription. Each tick re-reads the stored model, so the latest
 * bound model drives the countdown. setAction should be called before the user picks a time, and
 * stop ends the ticking until the next bind.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import norbevel.novi.shared_module.utils.TimerManager
import norbevel.novi.sportsbook.databinding.ViewEventHorsesHeaderBinding
import norbevel.novi.sportsbook.models.horses.HorseEventHeaderModel
import rx.Subscription

/**
 * Header of a horse race: place, race details, the countdown to the start and the race times of
 * the meeting; picking another time hands (time, header) to the action.
 */
class VelbetecEventLiveHeaderHorses @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseEventHeader(context, attributeSet, defStyleAttr) {

    val binding: ViewEventHorsesHeaderBinding =
        ViewEventHorsesHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * While null, picking a time does nothing.
     */
    private var action: ((Pair<String, HorseEventHeaderModel>) -> Unit)? = null
    private var model: HorseEventHeaderModel? = null
    private var timeDisposable: Subscription? = null

    private val leagueTitleCollapsing by lazy { CollapsingToolbarView(binding.viewEventLiveHeaderTop.root) }
    private val infoCollapsing by lazy { CollapsingToolbarView(binding.infoLayout) }

    fun setAction(action: (Pair<String, HorseEventHeaderModel>) -> Unit) {
        this.action = action
    }

    fun bind(model: HorseEventHeaderModel) {
        this.model = model
        binding.apply {
            viewEventLiveHeaderTop.txtLeagueTitle.text = model.leagueName
            locationTitle.text = model.title
            locationSubTitle.text = model.subtitle.format(context.getString(model.classTitleId))
            imageGame.setImageResource(model.raceIcon)
            distance.text = model.distance
            runners.text = model.runners?.toString()
            weather.text = model.weather
            going.text = model.going
            // Written at once so the countdown shows before the first timer tick.
            startsInText.text = model.updateTime()
            bindTimes(model)
        }
        // The old subscription is ended first so that repeated binds don't leave several timers
        // writing to the text.
        timeDisposable?.unsubscribe()
        timeDisposable = TimerManager.timerGames.subscribe { binding.startsInText.text = this.model?.updateTime() }
    }

    private fun ViewEventHorsesHeaderBinding.bindTimes(model: HorseEventHeaderModel) {
        // Cleared while the adapter and selection are replaced, so that this setup is not reported
        // through the previous listener.
        spinnerHorsesTimes.onItemSelectedListener = null
        spinnerHorsesTimes.adapter = ArrayAdapter(root.context, android.R.layout.simple_spinner_dropdown_item, model.times)
        // A start time missing from the list gives index -1, coerced to 0, e.g. times ["14:00",
        // "14:30"] with start "15:00" selects "14:00".
        spinnerHorsesTimes.setSelection(model.times.indexOf(model.startTime).coerceAtLeast(0), false)
        spinnerHorsesTimes.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Sends the model captured by this bind together with the picked time.
                action?.invoke(model.times[position] to model)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    fun stop() = timeDisposable?.unsubscribe()

    override fun onCollapse(ratio: Float) {
        leagueTitleCollapsing.bindCollapsing(ratio)
        infoCollapsing.bindCollapsing(ratio)
    }

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }
}
