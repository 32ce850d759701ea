/*
 * Holds a reality check dialog's text and its two button labels.
 */
package norbevel.novi.sportsbook.models.casino.models

import android.text.SpannableStringBuilder

import norbevel.novi.sportsbook.R

/**
 * Button labels are string resource ids, and the dialog text defaults to empty.
 */
data class RealityCheckGameModel(
    val dialogText:SpannableStringBuilder =SpannableStringBuilder(""),
    val resetButtonText:Int=R.string.reality_check_message_exit,
    val continueButtonText:Int= R.string.reality_check_message_continue
)
