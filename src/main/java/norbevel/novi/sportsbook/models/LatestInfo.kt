/*
 * Data class wrapping a single nullable AndroidLatestInfo value.
 */
package norbevel.novi.sportsbook.models

data class LatestInfo(
        val android: AndroidLatestInfo?
)
