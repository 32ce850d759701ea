/*
 * Checks the Double, Long and String formatting extensions used for prices and clocks. Currency
 * text follows the shared NoviAccountStorage currency config when one is set, statistics are
 * rounded to two decimals, game clocks tick per sport, and server UTC timestamps are parsed and
 * shown in the JVM default zone. Tests that change the shared config or the default zone rely on
 * tearDown to put them back, so later tests start from the defaults.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.app.Application
import norbevel.novi.currencymodule.currency.config.CurrencyConfig
import norbevel.novi.currencymodule.currency.model.CurrencyModel
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.GameType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PriceAndTimeFormattingTest {

    /**
     * Taken when the test instance is built, before any test changes the zone.
     */
    private val defaultZone = TimeZone.getDefault()

    @After
    fun tearDown() {
        NoviAccountStorage.shared.currencyConfig = null
        TimeZone.setDefault(defaultZone)
    }

    @Test
    fun amountsUseTheRegionalCurrencyFormatElseThePlainNumber() {
        NoviAccountStorage.shared.currencyConfig =
            CurrencyConfig(CurrencyModel("€", "end", "#,##0.00", ',', '.', true))
        // With this config the amount shows a comma for decimals, dots for thousands and the
        // symbol after a space: 1234.5 becomes "1.234,50 €".
        assertEquals("1.234,50 €", 1234.5.currencyFormatted())

        NoviAccountStorage.shared.currencyConfig = null
        assertEquals("1234.5", 1234.5.currencyFormatted())
    }

    @Test
    fun statisticValuesAreRoundedToTwoDecimals() {
        assertEquals("1.5", 1.5.roundAndRemoveExtra0())
        // One decimal is padded to two, and more are rounded: 2.345678 becomes 2.35.
        assertEquals("1.50", 1.5.roundAndAddExtra0UnlessTwo0())
        assertEquals("2.35", 2.345678.roundAndAddExtra0UnlessTwo0())
        assertNull((null as Double?).roundAndRemoveExtra0())
    }

    @Test
    fun gameClockCountsDownOnlyForTimedSportsAndNeverBelowZero() {
        // Basketball counts down one second per tick when no speed is given, so 10,000 ms becomes
        // 9,000; hockey at 0 stays at 0 instead of going negative.
        assertEquals(9_000L, GameType.BASKETBALL.getUpdatedElapsedTime(10_000L, null))
        assertEquals(0L, GameType.HOCKEY.getUpdatedElapsedTime(0L, 1f))
        // Other sports count up; an accelerated clock (virtual games) moves 1.5 s a tick.
        assertEquals(61_500L, GameType.UNDEFINED.getUpdatedElapsedTime(60_000L, 1.5f))

        // 125,000 ms is 2 minutes and 5 seconds, each part padded to two digits.
        assertEquals("02:05", 125_000L.getElapsedAsString())
        // Minutes are not wrapped at the hour.
        assertEquals("75:05", (75 * 60_000L + 5_000L).getElapsedAsString())
    }

    @Test
    fun serverUtcDatesAreShownInTheDeviceZone() {
        // Athens is two hours ahead of UTC at this time of year, so the shown times differ from
        // the UTC text.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Athens"))

        assertEquals(1709681400000L, "2024-03-05T23:30:00Z".toDate(DateFormatType.responseLongWithoutMs)?.time)
        // 23:30 UTC is already the next day in Athens.
        assertEquals(
            "06/03/2024 01:30",
            "2024-03-05T23:30:00.000Z".smartCastTime(
                arrayOf(DateFormatType.responseLongWithoutMs, DateFormatType.responseLongTime),
                DateFormatType.longDateAndShortTimeSlash,
                Locale.US
            )
        )
        assertEquals(
            "05/03/2024",
            "2024-03-05T18:30:00".toDateStringWithFallBack(
                DateFormatType.responseLong, DateFormatType.longDateSlash, DateFormatType.responseLongWithoutMsFallback
            )
        )
        // Month 13 and day 45 give null rather than rolling over into a later date.
        assertNull("2024-13-45 10:00:00".toDateString(DateFormatType.responseLongWithoutMsPlain, DateFormatType.longDateSlash))
    }
}
