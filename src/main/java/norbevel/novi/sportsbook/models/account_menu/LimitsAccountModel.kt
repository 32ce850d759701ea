/*
 * Holds the state of an account limits view: resource ids, password input, the triggered flow,
 * call response messages and limit entries. Derived properties turn these into display text and
 * colors. The lazy ones compute once per instance, on first read.
 */
package norbevel.novi.sportsbook.models.account_menu

import androidx.annotation.StringRes
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import novi.norbevel.library.account.NoviAccountStorage

data class LimitsAccountModel(
    val iconStart: Int? = null,
    val valueText: Int? = null,
    val expandedText: Int? = null,
    val passwordTitle: Int? = null,
    val isExpand: Boolean = false,
    val passWordValue: String? = null,
    val flow: DetailsAccountDataFactory.FlowTriggered? = null,
    val callResponseMessage: List<String>? = null,
    val callResponseSuccess: Boolean? = null,
    val infoMessageView: InfoMessageViewModel = InfoMessageViewModel(),
    val limitsModels: List<AccountLimitModel> = listOf(),

    @StringRes
    val errorText: Int? = null,

    @StringRes
    val infoMessage: List<Int>? = null,

    val buttonState: DetailsAccountDataFactory.ButtonState? = null,

    val showExtraLimitsInfoForCy: Boolean? = null
) {
    val textColor = R.color.colorPrimaryGreyDark700opacity

    /**
     * A single message is returned as it is. Otherwise each message gets a trailing newline, so
     * ["a","b"] gives "a\nb\n", and null or an empty list gives "".
     */
    val callMessageResponseFixedToOneVal: String by lazy {
        return@lazy if (callResponseMessage != null && callResponseMessage.size == 1) {
            callResponseMessage.firstOrNull() ?: ""
        } else {
            val text = StringBuilder()
            callResponseMessage?.forEach {
                text.append("$it\n")
            }
            return@lazy text.toString()
        }
    }

    /**
     * Green only when callResponseSuccess is true; both false and null give red.
     */
    val callResponseMessageTextColor: Int by lazy {
        if (callResponseSuccess == true)
            R.color.green_bright
        else R.color.red
    }

    /**
     * Null when passWordValue is null, so callers must handle null apart from false.
     */
    val emptyPasswordValidationPassed = passWordValue?.isNotEmpty()

    val valueTextColor = R.color.colorPrimaryGreyDark

    val valueTextColorExpandView = R.color.colorPrimaryGreyDark700opacity

    /**
     * Read from the shared session when the model is built, so a later session change shows only
     * in a new instance.
     */
    val titleBackgroundColor =
        if (NoviAccountStorage.shared.userSession?.depositLimitRestriction == true && flow == DetailsAccountDataFactory.FlowTriggered.DepositLimits) {
            R.color.kycPendingGr
        } else null

    val messageForBottomSheet: Int by lazy {
        R.string.limits_confirmation
    }
}
