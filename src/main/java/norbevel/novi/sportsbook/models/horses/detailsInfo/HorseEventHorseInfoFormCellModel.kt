package norbevel.novi.sportsbook.models.horses.detailsInfo

/**
 * Model that represents horse event horse info form
 */
data class HorseEventHorseInfoFormCellModel(val infoFormComment: HorseEventHorseInfoCommentModel, val infoFormItemModel: HorseEventHorseInfoFormItemModel)
