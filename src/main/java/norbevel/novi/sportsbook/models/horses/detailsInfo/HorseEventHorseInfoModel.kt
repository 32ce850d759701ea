/*
 * Groups one horse's header and comment models, with a form-cell list that may be null.
 */
package norbevel.novi.sportsbook.models.horses.detailsInfo

data class HorseEventHorseInfoModel(
    val infoHeaderModel: HorseEventHorseInfoHeaderModel,
    val commentModel: HorseEventHorseInfoCommentModel,
    val infoCellModel: List<HorseEventHorseInfoFormCellModel>?
)
