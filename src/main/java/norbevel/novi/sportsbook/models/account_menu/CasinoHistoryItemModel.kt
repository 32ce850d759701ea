/*
 * Turns a casino history response into display-ready strings, and puts an empty string in place of
 * each null value.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.toDateString

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.CasinoHistoryItemResponse

data class CasinoHistoryItemModel(
    @JvmField val id: String,
    @JvmField val game: String,
    @JvmField val date: String,
    @JvmField val stake: String,
    @JvmField val returns: String,
    @JvmField val points: String,
    @JvmField val roundId: String
) {
    /**
     * Ids become text or an empty string. A date is converted from one DateFormatType to another
     * with the stored account locale, and a null date gives an empty string. Stake and returns
     * show their absolute value as currency. Points show raw text. For all three, zero or null
     * gives an empty string.
     */
    constructor(data: CasinoHistoryItemResponse) : this(
        id = data.id?.toString().orEmpty(),
        game = data.captionEN.orEmpty(),
        date = data.placementDate
            ?.toDateString(
                format = DateFormatType.accountCasinoHistorySearch,
                set = DateFormatType.longDateAndShortTimeSlashAmPm,
                locale = NoviAccountStorage.shared.currentLocale,
                true
            ).orEmpty(),
        stake = data.cost.formatAndHideZeroValues(),
        returns = data.returns.formatAndHideZeroValues(),
        points = data.points.hideZeroValues(),
        roundId = data.roundId?.toString().orEmpty()
    )

}
