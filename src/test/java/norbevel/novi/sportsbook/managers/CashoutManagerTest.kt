/*
 * Robolectric tests that drive the shared CashoutManager through setData, confirmation,
 * cancelConfirmation, loading and done, then read each bet's state from the map held by
 * subjectCashOutStates. Every test starts with setData, which replaces the states with its own
 * bets, and each test uses its own id range so leftovers from another test cannot match. The
 * confirmation test also checks the timed revert, and tearDown stops the confirmation timer so
 * that a pending revert cannot run during a later test.
 */
package norbevel.novi.sportsbook.managers

import android.app.Application
import android.os.Looper
import com.google.gson.Gson
import java.time.Duration
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The cash-out button states of the open bets: one bet may be confirming or cashing out at a time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CashoutManagerTest {

    /**
     * Only id and mode are set in the JSON, so every other OpenBetItem field is left as Gson's
     * deserialization leaves it.
     */
    private fun bet(id: Int, mode: Int) = Gson().fromJson("""{"id":$id,"mode":$mode}""", OpenBetItem::class.java)

    /**
     * Reads the latest id-to-state map the manager published; indexing it with an id that the last
     * setData did not include gives null.
     */
    private fun states() = CashoutManager.subjectCashOutStates.value

    @After
    fun tearDown() {
        // The safe call covers tests that never started a confirmation and so have no timer to
        // stop.
        CashoutManager.confirmationTimerDisposable?.unsubscribe()
    }

    @Test
    fun serverModesBecomeButtonStates() {
        // The server modes map in order: 1 becomes DEFAULT, 2 LOADING, 3 DONE and 4 ERROR.
        CashoutManager.setData(listOf(bet(101, 1), bet(102, 2), bet(103, 3), bet(104, 4)))

        assertEquals(CashoutStates.DEFAULT, states()[101])
        assertEquals(CashoutStates.LOADING, states()[102])
        assertEquals(CashoutStates.DONE, states()[103])
        assertEquals(CashoutStates.ERROR, states()[104])
    }

    @Test
    fun confirmingOneBetResetsTheOthersButKeepsErrors() {
        CashoutManager.setData(listOf(bet(201, 1), bet(202, 3), bet(203, 4)))

        // Confirming 201 returns the DONE bet 202 to DEFAULT but leaves the ERROR bet 203 as it
        // is.
        CashoutManager.confirmation(201)
        assertEquals(CashoutStates.CONFIRMATION, states()[201])
        assertEquals(CashoutStates.DEFAULT, states()[202])
        assertEquals(CashoutStates.ERROR, states()[203])

        CashoutManager.cancelConfirmation(201)
        assertEquals(CashoutStates.DEFAULT, states()[201])
    }

    @Test
    fun anUnansweredConfirmationRevertsOnTheMainThread() {
        CashoutManager.setData(listOf(bet(401, 1)))
        CashoutManager.confirmation(401)
        var revertedOn: Thread? = null
        // skip(1) ignores the first emission this subscriber gets, so revertedOn records only the
        // thread of a later change, which here is the timer's revert.
        val watch = CashoutManager.subjectCashOutStates.skip(1).subscribe { revertedOn = Thread.currentThread() }

        // seven seconds pass on the device's clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        watch.unsubscribe()
        assertEquals(CashoutStates.DEFAULT, states()[401])
        // If the revert were emitted on any thread other than the main looper's, revertedOn would
        // hold that thread, or null if nothing ran while the main looper idled.
        assertEquals(Looper.getMainLooper().thread, revertedOn)
    }

    @Test
    fun cashingOutDisablesTheOthersUntilDone() {
        CashoutManager.setData(listOf(bet(301, 1), bet(302, 1), bet(303, 4)))

        // While 301 is loading, every other bet is DISABLED, including the ERROR bet 303; done
        // then returns all of them to DEFAULT, so 303 loses its ERROR state.
        CashoutManager.loading(301)
        assertEquals(CashoutStates.LOADING, states()[301])
        assertEquals(CashoutStates.DISABLED, states()[302])
        assertEquals(CashoutStates.DISABLED, states()[303])

        CashoutManager.done(301)
        assertEquals(CashoutStates.DONE, states()[301])
        assertEquals(CashoutStates.DEFAULT, states()[302])
        assertEquals(CashoutStates.DEFAULT, states()[303])
    }
}
