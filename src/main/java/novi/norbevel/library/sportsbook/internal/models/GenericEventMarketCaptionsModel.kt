/*
 * Pairs a bet type sysname with its market caption and its bet captions.
 */
package novi.norbevel.library.sportsbook.internal.models

open class GenericEventMarketCaptionsModel {

    val betTypeSysname = ""
    val marketCaption = ""
    val betCaptions: List<String> = emptyList()
}
