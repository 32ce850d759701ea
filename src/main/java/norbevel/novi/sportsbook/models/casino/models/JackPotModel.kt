package norbevel.novi.sportsbook.models.casino.models

import novi.norbevel.library.sportsbook.SportsUtils

data class JackPotModel(
        val sysname: String?,
        val amount: String?,
        val caption: String?,
        // Exposed as a plain field so getImageUrl() can return the formatted URL
        @JvmField val imageUrl: String?,
        val providerCaption: String?,
        val isDemoEnabled: Boolean?
){
  /**
   * A null imageUrl is passed on as an empty string.
   */
  fun getImageUrl() = SportsUtils.getImageUrl(imageUrl?: "")

  /**
   * Hands the raw imageUrl field on, not the getImageUrl() result.
   */
  fun getGameDemoBottomSheetData() : GameDemoBottomSheetModel{
    return GameDemoBottomSheetModel(sysname,providerCaption,caption,isDemoEnabled,imageUrl)
  }
}
