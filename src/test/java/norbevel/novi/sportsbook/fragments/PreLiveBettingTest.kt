package norbevel.novi.sportsbook.fragments

import java.io.File
import norbevel.novi.sportsbook.R
import org.junit.Test

/**
 * Pre-live betting as a user does it: the Sports tab, an event, an odd into the bet slip, the bet
 * placed at the backend stand-in.
 */
class PreLiveBettingTest : BettingTest() {

    private fun dump(step: String) {
        File("/work/out/dfb/shots/log.txt").appendText("=== $step: ${driver.current.javaClass.simpleName} ${fragments().filter { it.isResumed }.map { it.javaClass.simpleName }}\n${driver.texts()}\n")
        driver.screenshot(File("/work/out/dfb/shots/$step.png"))
    }

    @Test
    fun explore() {
        openHome("demo", "Demo1234!")
        dump("1-home")
        driver.settle(5_000)
        dump("2-home")
        tapRow("Monterrey")
        dump("3-event")
    }
}
