/*
 * Builds a per-sport table of market display formats from an API response, then turns a market's
 * raw stats into display text. Call the lambda from createDisplayer with a response first: it
 * fills hashMap, keyed by market sysName. Until it runs, provideDataForDisplay finds nothing and
 * yields null. provideDataForDisplay looks up a market, reads its two fields from a stats map and
 * reduces each to an Int. It passes the market on in a Triple, which returnDisplay's lambda
 * consumes to fill the placeholders in the market's format string.
 */
package norbevel.novi.sportsbook.utils.delegates.markets

import android.content.Context
import norbevel.novi.sportsbook.ui.adapters.getStringBySysName
import java.lang.ref.WeakReference
import novi.norbevel.library.sportsbook.internal.models.PlayerStats
import novi.norbevel.library.sportsbook.response.models.MarketDisplaysResponse

class SoccerDisplayer: GenericDisplayer() {

    class BasketBallDisplayer

    /**
     * Starts empty and is filled only when the lambda from createDisplayer runs; a later run adds
     * to it rather than clearing it.
     */
    override var hashMap: HashMap<String, DisplayMarketModel>? = hashMapOf()

    override fun createDisplayer(sportSysname: String): (MarketDisplaysResponse?) -> Unit = {

            // Store all display formats that are defined in the API for the given sport
            it?.marketDisplays?.find {
                it.sportSysName == sportSysname
            }?.let {
                it.displayFormats?.forEach {

                    // Formats without a sysName are skipped. A repeated sysName overwrites the
                    // earlier entry. A missing operation maps to DEFAULT, but an operation string
                    // that names no enum constant makes valueOf throw.
                    hashMap?.put(it.sysName ?: return@forEach, DisplayMarketModel(
                        it.computationRule?.firstField,
                        it.computationRule?.secondField,
                        OperationDisplayType.valueOf(
                            it.computationRule?.operation ?: "DEFAULT"
                        ),
                        it.displayFormat,
                        it.localizedKey
                    ))
                }
            }
        }

    /**
     * Each field is either a list of player stats, whose values are summed, or a plain int value
     */
    private fun computeAttributes(): (Pair<Any?, Any?>) -> Pair<Int?, Int?>? = {

        fun sumComplexValues(list: List<PlayerStats>): Int {
            // Null stat values count as zero, so values 2, null and 3 sum to 5.
            var value = 0
            list.forEach {
                value += it.value ?: 0
            }
            return value
        }

        val first = when (it.first) {

            is List<*> -> sumComplexValues(it.first as List<PlayerStats>)

            is Int -> it.first as Int

            else -> null
        }

        val second = when (it.second) {

            is List<*> ->  sumComplexValues(it.second as List<PlayerStats>)

            is Int -> it.second as Int

            else -> null
        }

        if(first != null || second != null) Pair<Int?, Int?>(first, second) else null
    }

    /**
     * Yields null when the market is unknown or when neither field resolves to an Int or a list of
     * stats.
     */
    override fun provideDataForDisplay(marketSysname: String): (HashMap<String, Any>?) -> Triple<Int?, Int?, DisplayMarketModel>? = {
                hashMap?.get(marketSysname)?.let { markets ->

                    computeAttributes()(Pair(
                        it?.get(markets.firstField),
                        it?.get(markets.secondField)
                    ))?.let {
                        Triple<Int?, Int?, DisplayMarketModel>(
                            it.first,
                            it.second,
                            markets
                        )
                    }
                }
            }

    override fun returnDisplay(txtWrapper: WeakReference<Context>): (Triple<Int?, Int?, DisplayMarketModel>?) -> String? = {

                it?.let {

                    val firstField = it.first
                    val secondField = it.second
                    val market = it.third

                    when (market.operation) {

                        OperationDisplayType.SUM -> {

                            // A missing side counts as zero, so 2 and null give "2".
                            val result = (firstField ?: 0) + (secondField ?: 0)

                            if (market.displayFormat != null) {
                                // If the Context has been collected, the localized text becomes an
                                // empty string. A market without a localizedKey is looked up under
                                // "empty".
                                market.displayFormat?.replace(
                                    "\${localizedKey}",
                                    txtWrapper.get()?.getStringBySysName(
                                        market.localizedKey ?: "empty"
                                    ) ?: ""
                                )?.replace(
                                    "\${result}",
                                    result.toString()
                                )
                            } else {
                                null
                            }
                        }

                        OperationDisplayType.DEFAULT -> {

                            if (market.displayFormat != null) {
                                // Fields are inserted through toString, so a null side appears as
                                // the text "null", for example "3" and "null".
                                market.displayFormat?.replace(
                                    "\${localizedKey}",
                                    txtWrapper.get()?.getStringBySysName(
                                        market.localizedKey ?: "empty"
                                    ) ?: ""
                                )?.replace(
                                    "\${firstField}",
                                    firstField.toString()
                                )?.replace(
                                    "\${secondField}",
                                    secondField.toString()
                                )
                            } else {
                                null
                            }
                        }

                        // A market with no operation produces no text.
                        null -> null

                    }
                }
            }


}
