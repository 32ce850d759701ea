/*
 * Carousel model holding a nullable list of chip models plus a selected chip position.
 */
package norbevel.novi.sportsbook.models.special_competition

data class ChipsCarouseBinderModel(val listOfChips: List<ChipBinderModel>?, val selectedChipPosition: Int)
