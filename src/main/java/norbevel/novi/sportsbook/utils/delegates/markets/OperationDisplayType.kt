/*
 * Operation modes a market display can use, each carrying its string value.
 */
package norbevel.novi.sportsbook.utils.delegates.markets

enum class OperationDisplayType(val value: String) {
    DEFAULT("DEFAULT"),
    SUM("SUM")
}
