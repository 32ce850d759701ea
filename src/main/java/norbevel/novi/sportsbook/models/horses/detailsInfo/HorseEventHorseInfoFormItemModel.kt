package norbevel.novi.sportsbook.models.horses.detailsInfo

/**
 * Model that represents form of the horse
 */
data class HorseEventHorseInfoFormItemModel(val position: String?,
                                            val caption: String?,
                                            val date: String?,
                                            val jockeyName: String?,
                                            val runners: String?,
                                            val description: Triple<String, String, String>?,
                                            val time: String?)
