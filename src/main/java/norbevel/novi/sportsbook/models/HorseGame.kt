/*
 * Models a horse race as a local item of type HORSE_GAME, built either from a bet item or from an
 * event view model. The bet-item constructor fills only basic race facts and leaves prizes,
 * weather, race type and currency empty. The event constructor also formats the total prize and
 * each listed prize through getPrize, and keeps up to three of them for display. compareContent
 * compares displayed race facts, and the weather and race-type icons are looked up from the
 * repository on every read.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils
import norbevel.novi.shared_module.SharedSportBookRepository
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import novi.norbevel.library.sportsbook.internal.models.HorseRacingBetItem
import novi.norbevel.library.sportsbook.internal.models.HorseRacingEventPrizeModel
import novi.norbevel.library.sportsbook.internal.models.HorseRacingEventViewModel

class HorseGame : LocalModel {
    /**
     * getPrize resolves this from currencyCode and caches it; it stays null while that lookup
     * throws.
     */
    private var currency: Currency? = null
    var isCurrentSelected = false
    /**
     * Whole-number formatter; both constructors set its fraction digits to zero before any use.
     */
    private val numberFormat = NumberFormat.getInstance()
    private val currencyFormat = NumberFormat.getCurrencyInstance()
    var caption = ""
    var time = ""
    private val currencyCode: String
    private val currencySymbol: String
    private val prizeList: List<HorseRacingEventPrizeModel?>?
    val timeStr: String
    val numOfRunners: Int
    val distance: String
    val conditions: String
    val prize: String
    val prices: List<String>?
    val weather: String
    val raceType: String
    val prizesToShow: List<String?>?
    val marketViewGroupId: Int

    constructor(data: HorseRacingBetItem, numOfRunners: Int, marketViewGroup: Int) : super(data.betContextId, Type.HORSE_GAME) {
        numberFormat.maximumFractionDigits = 0
        numberFormat.minimumFractionDigits = 0
        timeStr = data.timeStr ?: ""
        this.numOfRunners = numOfRunners
        distance = data.distance ?: ""
        conditions = data.eligibility ?: ""
        // Appends prizeCurrency directly after the amount's text, with no separator or locale
        // formatting.
        prize = if (data.prizeAmount != null) {
            data.prizeAmount.toString() + data.prizeCurrency
        } else {
            ""
        }
        prices = emptyList()
        prizesToShow = emptyList()
        weather = ""
        raceType = ""
        marketViewGroupId = marketViewGroup
        currencyCode = ""
        currencySymbol = ""
        prizeList = emptyList()
    }

    constructor(data: HorseRacingEventViewModel, marketViewGroup: Int, caption: String, time: String, currency: String = "", currencySymbol: String = "") : super(data.betContextId, Type.HORSE_GAME) {
        numberFormat.maximumFractionDigits = 0
        numberFormat.minimumFractionDigits = 0
        timeStr = data.startDate + " " + data.startTime
        numOfRunners = data.runners ?: 0
        distance = data.distance ?: ""
        conditions = data.eligibility ?: ""
        weather = data.weather ?: ""
        marketViewGroupId = marketViewGroup
        raceType = data.raceType ?: ""
        currencyCode = currency
        this.currencySymbol = currencySymbol
        prizeList = data.prizes
        this.caption = caption
        this.time = time

        // This mapping runs after currencyCode and currencySymbol are assigned because getPrize
        // reads them; a null prize entry or amount counts as 0.0.
        prices = prizeList?.map { getPrize(it?.amount ?: 0.0) }
        // Keeps at most the first three prices, so five prices give three and two give two;
        // subList returns a view backed by prices.
        prizesToShow = prices?.subList(0, 3.coerceAtMost(prices.size))
        var prizeTemp = ""
        // Formats the total prize in the event's own currency with no decimals; if getInstance
        // throws, the fallback uses the default locale's currency and its usual decimals.
        try {
            val currentCurrency = Currency.getInstance(data.prizeCurrency)
            val nf: NumberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
            nf.maximumFractionDigits = 0
            nf.currency = currentCurrency
            prizeTemp = nf.format(data.prizeAmount ?: 0.0)
        } catch (e: Exception) {
            prizeTemp = NumberFormat.getCurrencyInstance(Locale.getDefault()).format(data.prizeAmount ?: 0.0)
        }
        prize = prizeTemp
    }

    override fun compareContent(other: Any?): Boolean {
        if (other is HorseGame) {
            val otherGame = other
            // Caption, time, weather, race type and the prize lists are not compared, so changes
            // to them alone count as equal content.
            return TextUtils.equals(timeStr, otherGame.timeStr)
                    && isCurrentSelected == otherGame.isCurrentSelected
                    && numOfRunners == other.numOfRunners
                    && TextUtils.equals(distance, otherGame.distance)
                    && TextUtils.equals(conditions, otherGame.conditions)
                    && TextUtils.equals(prize, otherGame.prize)
        }
        return false
    }

    /**
     * The weather is lowercased before the lookup, while raceType is passed unchanged.
     */
    val weatherIcon: Int
        get() = SharedSportBookRepository.getHorseWeatherIcon(weather.lowercase())

    val raceIcon: Int
        get() = SharedSportBookRepository.getHorseRaceIcon(raceType)

    /**
     * Formats a prize amount with the currency, or with the currency symbol when no currency is known.
     *
     */
    private fun getPrize(price: Double): String {

        // A failed lookup is swallowed, so it is retried on each later call while currency stays
        // null.
        if (currency == null) {
            try {
                currency = Currency.getInstance(currencyCode)
            } catch (e: Exception) {
            }
        }
        val prizeWithCurrencyStr: String
        // No currency and no symbol gives a plain whole number; no currency but a symbol appends
        // the symbol, e.g. 1500.0 with "€" in a US locale gives "1,500€"; a resolved currency uses
        // the currency formatter.
        prizeWithCurrencyStr = if (currency == null && (currencySymbol == null || currencySymbol.isEmpty())) {
            numberFormat.format(price)
        } else {
            if (currency == null) {
                numberFormat.format(price) + currencySymbol
            } else {
                // The shared currencyFormat is reconfigured on each call before it formats, so
                // earlier settings never carry over.
                currencyFormat.currency = currency
                currencyFormat.isParseIntegerOnly = true
                currencyFormat.maximumFractionDigits = 0
                currencyFormat.minimumFractionDigits = 0
                currencyFormat.format(price)
            }
        }

        return prizeWithCurrencyStr
    }

}
