/*
 * Groups a version string, which may be null, with its list of UpdateItem entries.
 */
package norbevel.novi.sportsbook.models

data class WhatsNewModel(val version:String?, val updates: List<UpdateItem>)
