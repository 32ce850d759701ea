/*
 * Lists click kinds, each tied to a fixed navigation-type string.
 */
package norbevel.novi.sportsbook.models

enum class AllClickType(val navigationType: String) {
    OTHER_CATEGORY("other_categories"),
    ALL_BUTTON_CLICK("casino_category_all_click")
}
