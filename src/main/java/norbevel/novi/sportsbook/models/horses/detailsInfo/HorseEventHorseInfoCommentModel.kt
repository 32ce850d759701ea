package norbevel.novi.sportsbook.models.horses.detailsInfo

/**
 * Model that represents horse event horse info comment
 */
data class HorseEventHorseInfoCommentModel(val comment: String?, val displayInfoImage: Boolean? = false)
