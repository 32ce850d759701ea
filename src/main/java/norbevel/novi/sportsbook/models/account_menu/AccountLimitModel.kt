/*
 * Holds the state of one account-limit form row, with its inputs, error, spinner choice and flow
 * selectors, and derives display flags and resources from them. Plain derived values are fixed
 * when an instance is built, so changing a state means making a copy.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import novi.norbevel.library.account.NoviAccountStorage

data class AccountLimitModel(

    val isCheckBoxesEnabled: Boolean? = false,
    val isOtherSelectedAtSpinner: Boolean? = false,
    val extraTextFieldValue: String? = null,
    val extraTextFieldValueError: Int? = null,
    val enforcedLimitValueCaption: String? = null,
    val textFieldUserInput: String? = "",
    val checkBoxTitle: Int? = null,
    val expandedSpinnerList : DetailsAccountDataFactory.SpinnerModelLimits? = null,
    val spinnerValue: String? = null,
    val userInputMin: Int? = null,
    val userInputMan: Int? = null,
    val limitMinMaxTextErrorParam: Int? = null,
    val innerFlow: DetailsAccountDataFactory.InnerFlowTriggered? = null,
    val outFlow: DetailsAccountDataFactory.FlowTriggered? = null,
    val limitsNotificationChangeViewModel: LimitsNotificationChangeViewModel? = null,
) {

    /**
     * True exactly when an error resource is present, so null shows no error.
     */
    val showError: Boolean = when (extraTextFieldValueError) {
        null -> false
        else -> true
    }

    val checkBoxColor: Int = R.color.casinoHistoryBonusCyan

    val isExtraTextFieldEnabled: Boolean = run {
        // The flags are nullable, so null counts as false and keeps the field disabled.
        return@run this.isCheckBoxesEnabled == true && this.isOtherSelectedAtSpinner == true

    }

    val textColor:Int = R.color.colorPrimaryGreyDark700opacity

    val enforcedText: Int by lazy {
        return@lazy R.string.enforced_limits_value
    }

    // Time limits have no currency, so the hint shows the currency symbol only for money limits
    val extraTextFieldHint:String? by lazy{
       // A null outFlow also shows the symbol, and a missing currencyConfig gives no hint.
       return@lazy if(outFlow != DetailsAccountDataFactory.FlowTriggered.TimeLimits){
        NoviAccountStorage.shared.currencyConfig?.currencySymbol
    }else{
           null
       }
    }

    /**
     * Complements extraTextFieldHint: only TimeLimits gets this resource, and every other flow
     * gets the currency symbol instead.
     */
    val extraTextFieldHintRes:Int? by lazy{
        return@lazy if(outFlow == DetailsAccountDataFactory.FlowTriggered.TimeLimits){
            R.string.daily_coupon_filter_time
        }else{
            null
        }
    }
}
