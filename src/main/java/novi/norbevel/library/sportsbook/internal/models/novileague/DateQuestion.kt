/*
 * Holds mutable, nullable day, month and year fields, each starting with a preset value.
 */
package novi.norbevel.library.sportsbook.internal.models.novileague

class DateQuestion {
    var day: Int? = 12
    var month: Int? = 2
    var year: Int? = 2
}
