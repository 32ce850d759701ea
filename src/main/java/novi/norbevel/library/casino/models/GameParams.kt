/*
 * Holds the parameters for launching one game, read from JSON by Gson: each lowercase key in
 * @SerializedName fills the matching property, and a key missing from the payload leaves that
 * property null. @JvmField makes every property a plain public field for Java callers, with no
 * getter.
 */
package novi.norbevel.library.casino.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and any subset of
 * values can be passed by name.
 */
data class GameParams(
        @SerializedName("launchurl") @JvmField val launchUrl: String? = null,
        @SerializedName("pid") @JvmField val pid: String? = null,
        @SerializedName("gameid") @JvmField val gameId: String? = null,
        @SerializedName("language") @JvmField val language: String? = null,
        @SerializedName("mode") @JvmField val mode: String? = null,
        @SerializedName("sessionid") @JvmField val sessionId: String? = null,
        @SerializedName("country") @JvmField val country: String? = null,
        @SerializedName("rcintervaltime") @JvmField val rcintervaltime: String? = null,
        @SerializedName("libraryurl") @JvmField val libraryUrl: String? = null,
        @SerializedName("brandid") @JvmField val brandId: String? = null,
        @SerializedName("platformkey") @JvmField val platformKey: String? = null,
        @SerializedName("operatorcode") @JvmField val operatorCode: String? = null,
        @SerializedName("currency") @JvmField val currency: String? = null,
        @SerializedName("realitycheckinterval") @JvmField val realityCheckInterval: String? = null,
        @SerializedName("categorypath") @JvmField val categoryPath: String? = null,
        @SerializedName("frametemplate") @JvmField val frameTemplate: String? = null,
        @SerializedName("isfavourite") @JvmField val isFavorite: Boolean? = null,
        @SerializedName("isbingolive") @JvmField val isBingoLive: Boolean? = null
)
