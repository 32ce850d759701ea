/*
 * Holds a time and betContextId; isSelected is the only mutable field and defaults to false.
 */
package norbevel.novi.sportsbook.models.horses

data class RelatedHorsesHourModel(val time: String? = null, val betContextId: Int? = null, var isSelected: Boolean? = false)
