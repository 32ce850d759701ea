/*
 * Models one layout category read by Gson: a caption, a template, an icon, theme image fields and
 * the games it lists as CasinoGames. Every field is nullable and starts as null.
 */
package novi.norbevel.library.casino.models

import com.google.gson.annotations.SerializedName

class LayoutCategory {
/**
 * Read from its own key, so it need not equal the size of games.
 */
@SerializedName("totalgames")@JvmField var totalGames: Int?=null


@SerializedName("games") @JvmField var games: List<CasinoGames>? = null

@SerializedName("sysname")@JvmField var sysname: String? = null

@SerializedName("caption")@JvmField var caption: String? = null

@SerializedName("template")@JvmField var template: String? = null

@SerializedName("categoryiconurl")@JvmField var categoryIconUrl: String?=null

@SerializedName("themelayoutbackground")@JvmField var themeLayoutBackground:String? = null

@SerializedName("themelayoutcaption")@JvmField var themeLayoutCaption:String? = null

@SerializedName("themelayoutmainimage")@JvmField var themeLayoutMainImage:String? = null

@SerializedName("themelayouticon")@JvmField var themeLayoutIcon:String? = null

/**
 * Filled from the JSON key "providerofthemonth".
 */
@SerializedName("providerofthemonth") @JvmField var providerOfTheWeekImage: String? = null


}
