/*
 * Turns a market's raw value map into display text through a GenericDisplayer, using the factory's
 * text wrapper.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.utils.delegates.markets.GenericDisplayer
import norbevel.novi.sportsbook.utils.extensions.weakSelf

class DisplayMarketFunction(private val genericDisplayer: GenericDisplayer?,
        private val marketSysname: String?, private val factory: LiveEventDataFactory) : (HashMap<String, Any?>?) -> String? {
    /**
     * A null map or null displayer gives null, while a null marketSysname gives an empty string
     * instead.
     */
    override fun invoke(array: HashMap<String, Any?>?) = if (array != null && genericDisplayer != null) {
        marketSysname?.let { v ->
            val function = genericDisplayer.provideDataForDisplay(v)
            // The display function is chosen by marketSysname, and its output goes through the
            // wrapper-based formatter returned here.
            val valueFromArray = genericDisplayer.returnDisplay(factory.txtWrapper.weakSelf())
            @Suppress("UNCHECKED_CAST")
            valueFromArray(function(array as HashMap<String, Any>))
        } ?: ""
    } else null
}
