/*
 * Plain value pairing an optional content key with a ContentUpdateTypes value.
 */
package novi.norbevel.library.sportsbook.request

data class TimeStampRequestData(val contentKey:String?, val contentType: ContentUpdateTypes)
