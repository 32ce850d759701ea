/*
 * Separates the FROM and TO picks of a date picker, each carrying a fixed string value.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

enum class DatePickerIntention(val value: String) {
    FROM("From"),
    TO("To")
}
