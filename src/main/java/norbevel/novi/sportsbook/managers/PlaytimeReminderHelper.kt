package norbevel.novi.sportsbook.managers

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import norbevel.novi.shared_module.utils.TimerManager
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.RealityCheckPopupBinding
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

object PlaytimeReminderHelper {

    /**
     * Stores the playtime limit that the user has set in the user profile.
     * If set to null it means that no limit has been set.
     */
    var playtimeLimit : Int? = null

    /**
     * Display the reminder popup to the client if the gameplay time
     * exceeds the stored playtime limit [PlaytimeReminderHelper.playtimeLimit].
     * When the reminder pops up the gameplay timer is paused [TimerManager.pauseGameplayTimer] and
     * restarted once the reminder is dismissed [TimerManager.restartGameplayTimer]
     * @param playTime The game-play time received from the [TimerManager]
     */

    fun showReminderIfLimitReached(playTime: Long?, context: Context) {
        if (playtimeLimitReached(playTime)) {
            TimerManager.pauseGameplayTimer()
            showReminderPopup(context)
        }
    }

    /**
     * Check if the client's play time has reached the limit set by them.
     *
     * @return Whether the playtime reached the client's set limit
     */
    private fun playtimeLimitReached(playTime: Long?): Boolean {
        // The limit is in minutes and playTime in seconds: a limit of 5 fires at 300 or more. Null
        // or non-positive limits never fire.
        return (playTime != null && playtimeLimit != null && playtimeLimit!! > 0 && playTime >= (playtimeLimit?.let { (60L * it) } ?: (playTime + 1)))
    }

    /**
     * Display the reminder popup to the client when reached their set playtime limit.
     */
    private fun showReminderPopup(context: Context) {

        val binding = RealityCheckPopupBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context)
        builder.setView(binding.root)
            .setCancelable(false)
        val dialog = builder.create()

        // Returning here after pauseGameplayTimer leaves the timer paused, since the dismiss
        // listener is never attached.
        val limit = playtimeLimit ?: return

        binding.dialogText.text = context.getString(R.string.playtime_reminder, limit.toString())

        // The reset button is hidden but still occupies its layout space.
        binding.resetClick.visibility = View.INVISIBLE
        binding.continueText.text = context.getString(R.string.general_ok)
        binding.continueClick.setSafeOnClickListener() {
            dialog.dismiss()
        }

        // Restarting in the dismiss listener covers every way the non-cancelable dialog can close.
        dialog.setOnDismissListener {
            TimerManager.restartGameplayTimer()
        }

        dialog.show()
    }
}
