package norbevel.novi.sportsbook.ui.binders.special_competition

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.GameRulesViolationCardBinding

/**
 * Empty card clears the count text and leaves the text colour as it was.
 */
fun GameRulesViolationCardBinding.setEmptyCard() {
    root.setCardBackgroundColor(root.context.getColor(R.color.grey_light_ten_percent_trans))
    cardCountTextView.text = ""
}

/**
 * Yellow and red cards show the given count; the text colour is set each time so recycled views
 * match the card colour.
 */
fun GameRulesViolationCardBinding.setYellowCard(count: String) {
    root.setCardBackgroundColor(root.context.getColor(R.color.colorYellowMustard))
    cardCountTextView.text = count
    cardCountTextView.setTextColor(root.context.getColor(R.color.colorPrimaryGreyDark))
}

fun GameRulesViolationCardBinding.setRedCard(count: String) {
    root.setCardBackgroundColor(root.context.getColor(R.color.colorPink))
    cardCountTextView.text = count
    cardCountTextView.setTextColor(root.context.getColor(R.color.colorWhite))
}
