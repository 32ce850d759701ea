package norbevel.novi.sportsbook.models.casino.models

import android.graphics.Bitmap

import novi.norbevel.library.sportsbook.SportsUtils

/* data class to hold data  for lucky list game*/
data class SelectedLuckyGameData(
        val title: String?,
        val provider: String?,
        val sysname: String?,
        val image: String?,
        var bitmap: Bitmap? = null
){
    /**
     * A null image is passed as an empty string, so this always returns a String; bitmap is
     * mutable and starts null.
     */
    fun formatImage() : String{
        return SportsUtils.getImageUrl(image?:"")
    }
}
