package norbevel.novi.sportsbook.data_factories.user_acount

import androidx.annotation.StringRes
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.HashmapSysnames
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.LimitValidationFields
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.utils.extensions.isGreaterThanOrEqual
import norbevel.novi.sportsbook.utils.extensions.isSmallerThanOrEqual
import norbevel.novi.sportsbook.utils.extensions.toDoubleOrNullCustom
import java.util.EnumMap

class GamblingDataFactory() {

    enum class DaysSysname {
        Monday,
        Tuesday,
        Wednesday,
        Thursday,
        Friday,
        Saturday,
        Sunday,
        AccountClosureDay;
    }

    enum class RadioButtonSysname {
        Yes,
        No,
        Time;
    }

    data class SelectedTimeUserOption(val time: String, val minutes: String,val fromOrTo: CalendarIntention)
    data class SelectedTimeUserOptionUIToFactoryModel(
        val value :String?= null,
        val timePicker: DetailsAccountDataFactory.TimePicker?= null,
        val fromOrTo: CalendarIntention? = null,
        val dateSysname: DaysSysname
    )

    data class SingleWagerLimit(
        val isActivated: Boolean? = null,
        val defaultValue: String? = null,
        @StringRes val errorText: Int? = null,

        )

    private var min: Double = 0.0
    private var max: Double = 0.0
    private lateinit var correctErrorMessageWithMinMax: (sysName: HashmapSysnames?) -> Int
    private val cashedChangedUserLimits: EnumMap<HashmapSysnames, LimitValidationFields> = EnumMap(HashmapSysnames::class.java)

    // Returns false and stores an error text for the limit when an activated limit has no usable value.
    private fun validateIfItShould(
        limitModel: LimitValidationFields,
        sysName: HashmapSysnames?,
    ): Boolean {

        // A deactivated or null-activation limit is always valid.
        if (limitModel.isActivated == true) {
            // An activated limit is empty only when neither the spinner choice nor the typed value
            // is present; whitespace-only spinner text counts as missing, but a blank typed value
            // here does not.
            if (limitModel.spinnerValue?.value.isNullOrBlank() && limitModel.value.isNullOrEmpty()) {
                sysName?.let {
                    // Only errorText is replaced on an existing cached entry; with no entry, a
                    // fresh one holds just the error.
                    cashedChangedUserLimits[it] =
                        cashedChangedUserLimits[it]?.copy(errorText = R.string.account_details_fill_field)
                            ?: LimitValidationFields(errorText = R.string.account_details_fill_field)
                }
                return false
            }
            // With "other" chosen the spinner is ignored, so a blank typed value fails even if a
            // spinner value exists.
            if (limitModel.isOtherSelected == true && limitModel.value.isNullOrBlank()) {
                sysName?.let {
                    cashedChangedUserLimits[it] =
                        cashedChangedUserLimits[it]?.copy(errorText = R.string.account_details_fill_field)
                            ?: LimitValidationFields(errorText = R.string.account_details_fill_field)
                }
                return false
            }
            if (limitModel.isOtherSelected == true && !(limitModel.value.toDoubleOrNullCustom()
                    .isGreaterThanOrEqual(min) && limitModel.value.toDoubleOrNullCustom()
                    .isSmallerThanOrEqual(max))
            ) {
                // correctErrorMessageWithMinMax is lateinit, so calling it before assignment
                // throws; it is read only when a value is out of range.
                val errorText = correctErrorMessageWithMinMax.invoke(sysName)
                sysName?.let {
                    cashedChangedUserLimits[it] =
                        cashedChangedUserLimits[it]?.copy(errorText = errorText)
                            ?: LimitValidationFields(errorText = errorText)
                }
                return false
            }
        }
        return true
    }

}
