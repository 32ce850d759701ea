/*
 * Holds nullable form state: limit flags, entered values with Int error references, and call
 * results. Lazy properties derive display values from that state on first read.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import novi.norbevel.library.account.NoviAccountStorage

data class SingleWagerModel(
    @JvmField val isLimitActive: Boolean?,
    @JvmField val isLimitExpanded: Boolean?,
    @JvmField val defaultBetValue: String? = null,
    @JvmField val defaultBetValueErrorText: Int? = null,
    @JvmField val passwordValue: String?,
    @JvmField val passwordValueErrorText: Int? = null,
    @JvmField val limitsNotificationChangeViewModel: LimitsNotificationChangeViewModel? = null,
    @JvmField val callResponseMessage: List<String>? = null,
    @JvmField val callResponseSuccess: Boolean? = null,
    @JvmField val infoMessage: List<Int>? = null,
    @JvmField val buttonState: DetailsAccountDataFactory.ButtonState? = null,
    @JvmField val cyExtraInfoView: Boolean? = false
) {
    /**
     * This is read from shared account storage only on first access, so a later currency change
     * does not reach this instance.
     */
    val extraTextFieldHint: String? by lazy {
        NoviAccountStorage.shared.currencyConfig?.currencySymbol
    }

    val callMessageResponseFixedToOneVal: String by lazy {
        buildString {
            callResponseMessage?.let {
                // Each message gets a trailing newline, so ["a","b"] yields "a\nb\n", and a null
                // list yields an empty string.
                for (message in it) {
                    append(message + "\n")
                }
            }
        }
    }

    /**
     * Null and false both pick red; only true picks green.
     */
    val callResponseMessageTextColor: Int by lazy {
        if (callResponseSuccess == true) R.color.green_bright else R.color.red
    }

    val messageForBottomSheet: Int by lazy { R.string.message_no_internet }
}
