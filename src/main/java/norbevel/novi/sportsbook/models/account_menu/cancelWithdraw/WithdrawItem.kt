/*
 * Describes one styled withdrawal row, defaulting to a white background and square corners.
 */
package norbevel.novi.sportsbook.models.account_menu.cancelWithdraw

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R

/**
 * backgroundColor and textLeft hold resource ids; textRight may carry a string, an id, or neither.
 */
data class WithdrawItem(
    val id: Int? = null,
    var backgroundColor: Int = R.color.white,
    var textLeft: Int = R.string.withdrawal_id,
    var textRight: Pair<String?, Int?> = Pair(null, null),
    val corners: RoundedCornerShape = RoundedCornerShape(0.dp),
    val bottomPadding: Int = 1,
    val buttonInfo: ButtonInfo = ButtonInfo()
)
