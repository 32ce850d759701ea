/*
 * An info block with a nullable title and description plus a non-null list of items.
 */
package norbevel.novi.sportsbook.models.casino.models

data class InfoModel(
        val title: String?,
        val description: String?,
        val items: List<InfoItemModel>
)
