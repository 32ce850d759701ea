/*
 * Builds the list of time-picker models for one day and one side (FROM or TO) of a time range, and
 * stores it in the map it is given. invoke picks an hour and a minute string, using the first one
 * found of: the temporary edits for that day, the saved selection for that day, or the limit
 * caption. It then passes both to the factory's period-model builder for each entry of
 * factory.listOfTime. The map passed in is changed in place and returned inside the same pair, so
 * calls can be chained.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.models.account_menu.TimePeriodPickerModel
import novi.norbevel.library.account.models.limits.Options
import java.util.EnumMap

/**
 * * generate and store list of time period model for UI when "input from" or "input to" changed
 * */
internal class AddTimeOptionsLambda(
    private val tempHoursValue: EnumMap<GamblingDataFactory.DaysSysname, HashMap<CalendarIntention, String>>,
    private val dateSysname: GamblingDataFactory.DaysSysname,
    private val tempMinutesValue: EnumMap<GamblingDataFactory.DaysSysname, HashMap<CalendarIntention, String>>,
    private val availableHoursAndAccountDateSelected: EnumMap<GamblingDataFactory.DaysSysname, MutableList<GamblingDataFactory.SelectedTimeUserOption>>,
    private val limitsTimeSlot: Options?,
    private val factory: BaseDetailsAccountsDataFactory,
    private val isTimeSlotValid: (priorityValue: Int) -> Triple<Boolean, Boolean, Boolean>
) :
    (Pair<HashMap<CalendarIntention, List<TimePeriodPickerModel>>, CalendarIntention>) -> Pair<HashMap<CalendarIntention, List<TimePeriodPickerModel>>, CalendarIntention> {
    override fun invoke(pair: Pair<HashMap<CalendarIntention, List<TimePeriodPickerModel>>, CalendarIntention>): Pair<HashMap<CalendarIntention, List<TimePeriodPickerModel>>, CalendarIntention> {
        val hours = tempHoursValue[dateSysname]
        val minutes = tempMinutesValue[dateSysname]
        val timeOptions = pair.first
        val intention = pair.second
        // Hour lookup order: temp hours for this day and intention, then the saved selection's
        // time, then the text before ":" of the caption. FROM uses caption and TO uses
        // captionWithConvertCheck, so caption "08:30" gives "08" for FROM.
        val valuePriorityTime =
            hours?.get(intention)
                ?: availableHoursAndAccountDateSelected[dateSysname]?.find { it.fromOrTo == intention }?.time
                ?:
                if (intention == CalendarIntention.FROM) limitsTimeSlot?.caption?.split(":")?.get(0)
                else limitsTimeSlot?.captionWithConvertCheck()?.split(":")?.get(0)

        // Minutes use the same order, but the last fallback is always the caption's part after
        // ":", whichever intention it is.
        val minutesValue = minutes?.get(intention)
            ?: availableHoursAndAccountDateSelected[dateSysname]?.find { it.fromOrTo == intention }?.minutes ?:
        limitsTimeSlot?.caption?.split(":")?.get(1)

        // Replaces any list already stored for this intention, with one model per listOfTime
        // entry, in that order.
        timeOptions[intention] = factory.listOfTime.map {
            // A null hour becomes "", which the period-model builder treats as having no priority
            // hour.
            factory.addTimePeriodModel(isTimeSlotValid, valuePriorityTime ?: "", minutesValue).invoke(it)
    }
        // The same pair comes back, and its map now holds the new list.
        return pair
    }

}
