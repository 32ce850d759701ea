package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ButtonState
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.CasinoSettingsUserInput
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ChangePasswordUserInput
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ExpandCollapseViewSysname
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.HashmapSysnames
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.InnerFlowTriggered
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.models.account_menu.AvailabilityPeriodDateModel
import norbevel.novi.sportsbook.models.account_menu.CasinoSettingsModel
import norbevel.novi.sportsbook.models.account_menu.ChangePasswordModel
import norbevel.novi.sportsbook.models.account_menu.PersonalDetailsModel
import norbevel.novi.sportsbook.models.account_menu.PlayerAccountModel
import java.util.EnumMap
import novi.norbevel.library.account.models.AccountDetailsModel
import novi.norbevel.library.account.models.limits.DetailedLimitValue
import novi.norbevel.library.account.models.limits.Options

/**
 * Open so that subclasses can replace the casino and personal-info builders while keeping the
 * shared account and password logic.
 */
open class BaseDetailsAccountsDataFactory {

    /**
     * Null until an index has been chosen; callers must handle the null case.
     */
    private var currentIndex: Int? = null

    /**
     * Fixed key used for the "Other" choice; it is compared as plain text, so changing it alters
     * which entry is matched.
     */
    private val otherSysname: String = "Other"

    /**
     * Holds 25 entries, "00" through "24", one more than the hours of a day.
     */
    private val listOfTime =
        listOf("00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14",
            "15", "16", "17", "18", "19", "20", "21", "22", "23", "24")

    // Maps a triggered inner flow to the index it refers to
    val machFlowWithServerState: (InnerFlowTriggered) -> Int? = { innerFlowTriggered ->
        innerFlowTriggered.whichIndex as? Int
    }

    /**
     * The four maps are captured by reference, not read at creation time, so later edits to them
     * show up the next time the mapper runs.
     */
    private fun createAvailableLimitDateList(availableHoursSelectedButton: EnumMap<GamblingDataFactory.DaysSysname, GamblingDataFactory.RadioButtonSysname?>,
                                                     tempHoursValue: EnumMap<GamblingDataFactory.DaysSysname, HashMap<CalendarIntention, String?>?>,
                                                     tempMinutesValue: EnumMap<GamblingDataFactory.DaysSysname, HashMap<CalendarIntention, String?>?>,
                                                     availableHoursAndAccountDateSelected: EnumMap<GamblingDataFactory.DaysSysname, List<GamblingDataFactory.SelectedTimeUserOption>?>): (value: DetailedLimitValue?) -> EnumMap<GamblingDataFactory.DaysSysname, AvailabilityPeriodDateModel> {

        // The returned mapper builds a fresh EnumMap on every call, so results from separate calls
        // never share state; a null value is passed through as null per day rather than skipped.
        return { value: DetailedLimitValue? ->
        val mapData = EnumMap<GamblingDataFactory.DaysSysname, AvailabilityPeriodDateModel>(GamblingDataFactory.DaysSysname::class.java)
            // Each day's mapper is chained so that all days are written into the same map
            (dayAvailability(value?.monday, R.string.dayMonday, GamblingDataFactory.DaysSysname.Monday,
                    availableHoursSelectedButton, tempHoursValue, tempMinutesValue, availableHoursAndAccountDateSelected) curriedChain
                dayAvailability(value?.tuesday, R.string.dayTuesday, GamblingDataFactory.DaysSysname.Tuesday,
                    availableHoursSelectedButton, tempHoursValue, tempMinutesValue, availableHoursAndAccountDateSelected) curriedChain
                dayAvailability(value?.wednesday, R.string.dayWednesday, GamblingDataFactory.DaysSysname.Wednesday,
                    availableHoursSelectedButton, tempHoursValue, tempMinutesValue, availableHoursAndAccountDateSelected) curriedChain
                dayAvailability(value?.thursday, R.string.dayThursday, GamblingDataFactory.DaysSysname.Thursday,
                    availableHoursSelectedButton, tempHoursValue, tempMinutesValue, availableHoursAndAccountDateSelected) curriedChain
                dayAvailability(value?.friday, R.string.dayFriday, GamblingDataFactory.DaysSysname.Friday,
                    availableHoursSelectedButton, tempHoursValue, tempMinutesValue, availableHoursAndAccountDateSelected) curriedChain
                dayAvailability(value?.saturday, R.string.daySaturday, GamblingDataFactory.DaysSysname.Saturday,
                    availableHoursSelectedButton, tempHoursValue, tempMinutesValue, availableHoursAndAccountDateSelected) curriedChain
                dayAvailability(value?.sunday, R.string.daySunday, GamblingDataFactory.DaysSysname.Sunday,
                    availableHoursSelectedButton, tempHoursValue, tempMinutesValue, availableHoursAndAccountDateSelected)
            ).invoke(mapData)
            // The chain only fills the map passed to it, so the same instance is returned once all
            // seven days have been written.
            mapData
    }
}

    /**
     * Exposes the stored index without allowing callers to change it.
     */
    fun returnCurrentIndexValue(): Int? = currentIndex

    /**
     * An entry that is not a CasinoSettingsUserInput is dropped to null by takeIf before the safe
     * casts, so wrong types in userInputs cannot throw here.
     */
    open fun createCasinoAccountModel(selectedValueRealityCheck: String?, selectedValuePlaytime: String?,
                                   userInputs: HashMap<HashmapSysnames, Any?>,
                                   expandViews:  EnumMap<ExpandCollapseViewSysname, Boolean?>,
                                   casinoSettingsListReminder: List<Options>,
                                   casinoSettingsListTimer: List<Options>
    ) = userInputs[HashmapSysnames.CasinoPlayTimeReminder].takeIf{ anyValue -> anyValue is CasinoSettingsUserInput}.let { anyValue ->
        userInputs[HashmapSysnames.CasinoRealityCheck].takeIf{ anyValueRealityCheck -> anyValueRealityCheck is CasinoSettingsUserInput}.let {anyValueRealityCheckUserInput ->
            expandViews[ExpandCollapseViewSysname.IsCasinoRealityCheckExpand].let { expandRealityCheck ->
                expandViews[ExpandCollapseViewSysname.IsCasinoPlayTimeReminderExpand].let { expandPlayTime ->
                    CasinoSettingsModel (listOf(
                        createCasinoPlayTimerReminder(expandPlayTime, selectedValuePlaytime,
                            anyValue as? CasinoSettingsUserInput,casinoSettingsListReminder),
                        createCasinoRealityCheck(expandRealityCheck, selectedValueRealityCheck, anyValueRealityCheckUserInput as? CasinoSettingsUserInput, casinoSettingsListTimer))
                    )
                }
            }
        }
    }

    /**
     * A null account gives a null dataList rather than an empty list; for a present account every
     * missing field is shown as an empty string so all ten rows keep their fixed order.
     */
    open fun createPersonalInfoModel(accountDetailsModel: AccountDetailsModel?) =
        PersonalDetailsModel(title = R.string.account_details_personal_data_title, dataList =  accountDetailsModel?.let { accountModel ->
            listOf(Pair(R.string.account_details_gender, accountModel.gender ?: ""),
                Pair(R.string.account_details_country, accountModel.country ?: ""),
                Pair(R.string.account_details_first_name, accountModel.firstName ?: ""),
                Pair(R.string.account_details_last_name, accountModel.lastName ?: ""),
                Pair(R.string.account_details_city, accountModel.city ?: ""),
                Pair(R.string.account_details_birthdate, accountModel.birthDate ?: ""),
                Pair(R.string.account_details_address, accountModel.address ?: ""),
                Pair(R.string.account_details_email, accountModel.email ?: ""),
                Pair(R.string.account_details_postal_code, accountModel.postCode ?: ""),
                Pair(R.string.mobile, accountModel.phone?:""))
        })

    /**
     * A missing or wrongly typed ChangePassword entry becomes null, which yields empty texts,
     * fill-field errors and a disabled save button rather than a failure.
     */
    fun createAccountModel(accountDetailsModel: AccountDetailsModel?, userInputs: HashMap<HashmapSysnames, Any?>, expandViews: EnumMap<ExpandCollapseViewSysname, Boolean?>) =
        userInputs[HashmapSysnames.ChangePassword].let { anyObject -> (anyObject as? ChangePasswordUserInput).let { changePasswordUserInput ->
            expandViews[ExpandCollapseViewSysname.IsChangePasswordExpand].let { isExpanded ->
                PlayerAccountModel(userNameModel = createUserNameModel(accountDetailsModel),
                        changePasswordModel = ChangePasswordModel(
                                isExpanded = isExpanded == true,
                                oldPasswordText = changePasswordUserInput?.oldPassword ?: "",
                                isOldPasswordEmpty = changePasswordUserInput?.oldPassword?.isEmpty() == true,
                                newPasswordText = changePasswordUserInput?.newPassword ?: "",
                                oldPasswordError = if (changePasswordUserInput?.oldPassword.isNullOrBlank()) R.string.account_details_fill_field else changePasswordUserInput?.validationMessage,
                                isNewPasswordEmpty = changePasswordUserInput?.newPassword?.isEmpty() == true,
                                oldPasswordEmptyError = if (changePasswordUserInput?.oldPassword.isNullOrBlank()) R.string.account_details_fill_field else null,
                                isInputValid = changePasswordUserInput?.oldPassword?.isEmpty() == true || changePasswordUserInput?.validationMessage != null,
                                newPasswordError = if (changePasswordUserInput?.newPassword.isNullOrBlank()) R.string.account_details_fill_field else null,
                                newPasswordRetypeText = changePasswordUserInput?.newRetypePassword ?: "",
                                isNetWorkCallSuceess = changePasswordUserInput?.networkCallSuccess == true,
                                netWorkCallApiMessage = changePasswordUserInput?.netWorkCallMessage,
                                btnSaveState = changePasswordUserInput?.saveButtonState ?: ButtonState.STATE_DISABLED))
            }
        }
    }
}
