/*
 * Groups RelatedHorsesHourModel entries under a title; the list defaults to empty rather than
 * null.
 */
package norbevel.novi.sportsbook.models.horses

data class RelatedHorsesLocationModel(val title: String? = null, val relatedHorsesHourItemList: List<RelatedHorsesHourModel> = arrayListOf())
