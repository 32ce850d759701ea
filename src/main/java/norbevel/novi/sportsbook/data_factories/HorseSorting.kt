/*
 * Three sort orders, each carrying an integer value from 0 to 2.
 */
package norbevel.novi.sportsbook.data_factories

enum class HorseSorting(val value : Int) {
    DEFAULT(0),
    ASCENDING(1),
    DESCENDING(2);
}
