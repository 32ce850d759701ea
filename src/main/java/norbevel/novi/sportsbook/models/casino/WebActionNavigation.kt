/*
 * Web action with a name and a target page, serializable to JSON.
 */
package norbevel.novi.sportsbook.models.casino

data class WebActionNavigation(
    val actionName: String,
    val actionObj: WebObjectNavigation
): StringifiedJsonConformer
