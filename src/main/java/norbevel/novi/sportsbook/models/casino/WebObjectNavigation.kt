/*
 * Target page carried inside a web navigation action.
 */
package norbevel.novi.sportsbook.models.casino

data class WebObjectNavigation(
    val page: String
)
