package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ButtonState
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.HashmapSysnames
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.LimitValidationFields
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.LimitsPassWordMap
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.models.account_menu.TimePeriodPickerModel
import norbevel.novi.sportsbook.utils.extensions.toIntOrZero
import java.util.EnumMap
import novi.norbevel.library.account.models.AccountDetailsModel
import novi.norbevel.library.account.models.limits.Options

class GamblingDataFactory {

    private var cashedData: AccountDetailsModel? = null

    private val cashedChangedUserLimits = EnumMap<HashmapSysnames, LimitValidationFields?>(HashmapSysnames::class.java)

    private val limitsPassword = EnumMap<HashmapSysnames, LimitsPassWordMap?>(HashmapSysnames::class.java)

    /** Daily limit*/
    val availableHoursSelectedButton = EnumMap<DaysSysname, RadioButtonSysname>(DaysSysname::class.java)
    /**
     * Per day, the user's chosen FROM/TO hour and minutes, looked up by fromOrTo.
     */
    val availableHoursAndAccountDateSelected = EnumMap<DaysSysname, MutableList<SelectedTimeUserOption>>(DaysSysname::class.java)

    private val singleWagerMap = EnumMap<HashmapSysnames, SingleWagerLimit>(HashmapSysnames::class.java)

    // TEMP values
    var tempHoursValue = EnumMap<DaysSysname, HashMap<CalendarIntention, String>>(DaysSysname::class.java)
    var tempMinutesValue = EnumMap<DaysSysname, HashMap<CalendarIntention, String>>(DaysSysname::class.java)

    /**
     * Hours run 00 to 24 inclusive, giving 25 picker rows; each is parsed with toInt for
     * validation.
     */
    private val listOfTime = listOf("00","01","02","03","04","05","06","07","08","09","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24")

    enum class DaysSysname {
        Monday,
        Tuesday,
        Wednesday,
        Thursday,
        Friday,
        Saturday,
        Sunday,
        AccountClosureDay
    }

    enum class RadioButtonSysname {
        Yes,
        No,
        Time
    }

    /**
     * Builds a mapper that fills the hour picker for one direction (FROM or TO) of one day. The
     * preselected value comes from the temp edits first, then the saved user selection, then the
     * server slot caption as "HH:MM".
     */
    private fun addTimeOptions(isTimeSlotValid: (Int) -> Triple<Boolean, Boolean, Boolean>, dateSysname: DaysSysname, limitsTimeSlot:  Options?) =
        { pair: Pair<HashMap<CalendarIntention, List<TimePeriodPickerModel>>, CalendarIntention> ->
            val (hashMap, calenderIntention) = pair

            // Take the latest selected values from temp or check the pure selected from the account
            val valuePriorityTime = tempHoursValue[dateSysname]?.get(calenderIntention) ?: availableHoursAndAccountDateSelected[dateSysname]?.firstOrNull { it.fromOrTo == calenderIntention }?.time
                                    ?: if (calenderIntention == CalendarIntention.FROM) limitsTimeSlot?.caption?.split(":")?.get(0) else limitsTimeSlot?.captionWithConvertCheck()?.split(":")?.get(0)

            val valuePriorityMinutes = tempMinutesValue[dateSysname]?.get(calenderIntention) ?: availableHoursAndAccountDateSelected[dateSysname]?.firstOrNull { it.fromOrTo == calenderIntention }?.minutes
                                       ?: limitsTimeSlot?.caption?.split(":")?.get(1)

            hashMap[calenderIntention] = listOfTime.map { addTimePeriodModel(isTimeSlotValid, valuePriorityTime = valuePriorityTime ?: "", minutes = valuePriorityMinutes).invoke(it) }

            pair
        }

    // Builds the picker entry for one hour value
    private fun addTimePeriodModel(function: (Int) -> Triple<Boolean, Boolean, Boolean>, valuePriorityTime: String, minutes: String?): (String) -> TimePeriodPickerModel =
        { time ->
            TimePeriodPickerModel(time = time, minutes = minutes, isSelected = time == valuePriorityTime, validation = function(time.toInt()))
        }

    /**
     * Returns true on the first day whose radio button or time entry differs from the cached
     * account limits; false only when every tracked day matches. AccountClosureDay has no stored
     * day, so an entry for it always reads as changed.
     */
    private fun compareAvailabilityLimits(): Boolean {

        val availabilityLimits = cashedData?.limitsWrapperModel?.limits?.availabilityLimits?.noneLimit?.detailedLimitValue

        val listOfDaysLimits = listOf(Pair(availabilityLimits?.monday, DaysSysname.Monday), Pair(availabilityLimits?.tuesday, DaysSysname.Tuesday), Pair(availabilityLimits?.wednesday, DaysSysname.Wednesday), Pair(availabilityLimits?.thursday, DaysSysname.Thursday),
            Pair(availabilityLimits?.friday, DaysSysname.Friday), Pair(availabilityLimits?.saturday, DaysSysname.Saturday), Pair(availabilityLimits?.sunday, DaysSysname.Sunday))

        availableHoursSelectedButton.forEach { (daysSysname, radioButtonSysname) ->

            val currentDay =  listOfDaysLimits.firstOrNull { it.second == daysSysname }
                // The radio button the server data would select (first flagged entry); if it
                // differs from the user's choice, availability has changed.
                val sortedRadioButtonNameId = currentDay?.let(createRadioButtonList(true))?.firstOrNull { it.third }?.first

                if (sortedRadioButtonNameId != radioButtonSysname)
                    return true
        }

        availableHoursAndAccountDateSelected.forEach { (daysSysname, selectedTimeUserOption) ->

            val currentDay =  listOfDaysLimits.firstOrNull { it.second == daysSysname }
            // Stored end time feeds the slot compared against the TO entry, and stored start time
            // feeds the FROM entry; the names are crossed, so keep the pairing, not the names.
            val slotFromStored = currentDay?.first?.limitTimePeriod?.firstOrNull()?.endTime?.captionWithConvertCheck()?.split(":")
            val slotToStored = currentDay?.first?.limitTimePeriod?.firstOrNull()?.startTime?.caption?.split(":")

            // Any selected FROM or TO entry whose hour or minutes differ from the stored slot
            // counts as a change; with no stored slot every entry differs.
            if (selectedTimeUserOption.any {
                    if (it.fromOrTo == CalendarIntention.FROM){
                        it.time != slotToStored?.get(0) || it.minutes != slotToStored[1]
                    }else {
                        it.time != slotFromStored?.get(0) || it.minutes != slotFromStored[1]
                    }
                })
                return true
        }

        return false
    }

    /**
     * The save button is enabled if any of the daily, weekly or monthly entries is flagged as
     * changed. Nothing is written when the sysname has no password entry yet.
     */
    private fun setSaveButtonState(limitSysname: HashmapSysnames, dailyKey: HashmapSysnames, weeklyKey: HashmapSysnames, monthlyKey: HashmapSysnames) {
        val shouldActivateSaveButton = cashedChangedUserLimits[dailyKey]?.shouldHaveActivateSaveButton == true
                || cashedChangedUserLimits[weeklyKey]?.shouldHaveActivateSaveButton == true
                || cashedChangedUserLimits[monthlyKey]?.shouldHaveActivateSaveButton == true


        limitsPassword[limitSysname] =
            limitsPassword[limitSysname]?.copy(shouldActivateSaveButton = if (shouldActivateSaveButton) ButtonState.STATE_ENABLED else ButtonState.STATE_DISABLED)
    }

    /**
     * Recomputes the changed flag for one limit against the cached server data; a sysname with no
     * entry stays absent.
     */
    private fun compareClassicLimits(sysname: HashmapSysnames) {
        val isChanged = compareMapWithJson(cashedChangedUserLimits[sysname], fetchProperDataFromJsonBasedOnSysname(sysname))
        cashedChangedUserLimits[sysname] = cashedChangedUserLimits[sysname]?.copy(shouldHaveActivateSaveButton = isChanged)
    }

    /**
     * Returns true when the single wager limit differs from the server state.
     */
    private fun compareWager(): Boolean {
        val serverWager = cashedData?.limitsWrapperModel?.limits?.sportsbookWagerLimits?.noneLimit?.currentLimit?.value
        val shouldActivateButtonFromServer = cashedData?.limitsWrapperModel?.limits?.sportsbookWagerLimits?.noneLimit?.currentLimit != null

        val shouldActivateSaveButton = singleWagerMap[HashmapSysnames.SingleWager]?.isActivated == true || shouldActivateButtonFromServer == true

        // A mismatch between the local toggle and whether the server holds a limit is itself a
        // change. When both agree and a limit exists, the values are compared, so enabling with
        // the server value unchanged keeps the button off.
        if (singleWagerMap[HashmapSysnames.SingleWager]?.isActivated == shouldActivateButtonFromServer){
            if (shouldActivateSaveButton) {
                // Manual compare for wager
                val toCompare = singleWagerMap[HashmapSysnames.SingleWager]?.defaultValue?.toIntOrZero() ?: serverWager
                return toCompare != serverWager
            }
            return false
        }else{
            return true
        }
    }

}
