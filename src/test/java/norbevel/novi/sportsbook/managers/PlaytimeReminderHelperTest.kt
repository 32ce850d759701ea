/*
 * Tests PlaytimeReminderHelper against the real TimerManager. Its gameplayTimer emits the counted
 * gameplay seconds, and its secondTicker emits every second whether counted or not.
 * showReminderIfLimitReached compares the seconds it is given with playtimeLimit in minutes. Once
 * the limit is reached, it shows a dialog on the activity and the gameplay count stands still. The
 * subscriptions are opened as fields, so before each test; tearDown closes them, stops the timers
 * and resets the shared limit so it cannot carry into another test.
 */
package norbevel.novi.sportsbook.managers

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.TextView
import norbevel.novi.shared_module.utils.TimerManager
import norbevel.novi.sportsbook.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The casino playtime reminder: the game screens pass every second of gameplay to the helper,
 * which stops the count and shows the reminder once the player's limit (in minutes) is reached;
 * closing it starts the count again from zero.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaytimeReminderHelperTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val seconds = mutableListOf<Long>()
    /**
     * Records every value the gameplay timer reports; the restart is read from the first value
     * after the dialog closes.
     */
    private val counting = TimerManager.gameplayTimer.subscribe { seconds.add(it) }
    private var ticks = 0
    /**
     * Counts raw ticks, to show time passing while the gameplay count stands still.
     */
    private val ticking = TimerManager.secondTicker.subscribe { ticks++ }

    @After
    fun tearDown() {
        counting.unsubscribe()
        ticking.unsubscribe()
        TimerManager.stop()
        PlaytimeReminderHelper.playtimeLimit = null
    }

    /** Runs the main looper (where the timer reports) until [condition] holds, for up to 30 s. */
    private fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            // Idling the main looper delivers the timer's pending reports, and the sleep between
            // polls lets real time pass for the timer.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }

    @Test
    fun theReminderStopsTheCountAtTheLimitAndClosingItStartsAgainFromZero() {
        PlaytimeReminderHelper.playtimeLimit = 1
        TimerManager.startGameplayTimer()
        // Waiting for a first counted second makes sure the timer is running before the limit is
        // checked.
        assertTrue(waitFor { seconds.isNotEmpty() })

        // With a 1-minute limit, 59 seconds is short of 60 and shows nothing; the call with 60
        // below reaches it.
        PlaytimeReminderHelper.showReminderIfLimitReached(59, activity)
        assertNull(ShadowDialog.getLatestDialog())

        PlaytimeReminderHelper.showReminderIfLimitReached(60, activity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The limit reaches the string resource as the text "1", not as a number.
        assertEquals(activity.getString(R.string.playtime_reminder, "1"), dialog.findViewById<TextView>(R.id.dialogText).text.toString())
        assertEquals(activity.getString(R.string.general_ok), dialog.findViewById<TextView>(R.id.continueText).text.toString())

        // while it shows, the seconds go on but the gameplay is not counted
        val counted = seconds.size
        val shown = ticks
        // Two more ticks give the gameplay count time to move, had it not been stopped.
        assertTrue(waitFor { ticks >= shown + 2 })
        assertEquals(counted, seconds.size)

        // the click guard measures from the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Cleared so that the first value left is the first one counted after the dialog closes.
        // It must be 1, the count having started again from zero.
        seconds.clear()
        dialog.findViewById<android.view.View>(R.id.continueClick).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(waitFor { seconds.isNotEmpty() })
        assertEquals(1L, seconds.first())
    }

    @Test
    fun noLimitOrANonPositiveOneNeverReminds() {
        // null, zero and a negative limit are each tried with 10000 seconds, far over any small
        // limit.
        for (limit in listOf(null, 0, -5)) {
            PlaytimeReminderHelper.playtimeLimit = limit
            PlaytimeReminderHelper.showReminderIfLimitReached(10_000, activity)
        }
        PlaytimeReminderHelper.playtimeLimit = 5
        // A positive limit with no seconds given must not remind either.
        PlaytimeReminderHelper.showReminderIfLimitReached(null, activity)
        // One check covers all five calls, because any dialog shown by them would still be the
        // latest.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
