/*
 * Holds an optional version string with a list of update texts.
 */
package norbevel.novi.sportsbook.models

data class AndroidLatestInfo(

    val version: String?,
    val updates: List<String>,
)
