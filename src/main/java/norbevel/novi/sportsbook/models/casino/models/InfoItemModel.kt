/*
 * A title and description pair, both nullable, used as the items of an InfoModel.
 */
package norbevel.novi.sportsbook.models.casino.models

data class InfoItemModel(
        val title: String?,
        val description: String?
)
