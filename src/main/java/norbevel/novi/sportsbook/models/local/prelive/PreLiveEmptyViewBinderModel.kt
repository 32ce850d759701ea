/*
 * Resource ids for an empty-state view's title, subtitle and optional icon.
 */
package norbevel.novi.sportsbook.models.local.prelive

data class PreLiveEmptyViewBinderModel(
    val title: Int,
    val subtitle: Int,
    val icon: Int?
)
