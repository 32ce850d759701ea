/*
 * Pairs RelatedHorsesDateModel and RelatedHorsesLocationModel lists, both ArrayLists that default
 * to empty.
 */
package norbevel.novi.sportsbook.models.horses

data class RelatedHorsesModel(val relatedHorsesDateModelList: ArrayList<RelatedHorsesDateModel> = arrayListOf(), val relatedHorsesLocationList: ArrayList<RelatedHorsesLocationModel> = arrayListOf())
