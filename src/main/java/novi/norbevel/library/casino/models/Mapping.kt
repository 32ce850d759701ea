/*
 * Holds one entry read from JSON: a key with sprite width and height, a width and height, and x
 * and y values, all nullable Ints. Without @JvmField, Java callers reach them through getters.
 */
package novi.norbevel.library.casino.models

import com.google.gson.annotations.SerializedName

data class Mapping(

    @SerializedName("key")
    val key: String? = null,

    @SerializedName("spritewidth")
    val spriteWidth: Int? = null,

    @SerializedName("spriteheight")
    val spriteHeight: Int? = null,

    @SerializedName("width")
    val width: Int? = null,

    @SerializedName("height")
    val height: Int? = null,

    @SerializedName("x")
    val x: Int? = null,

    @SerializedName("y")
    val y: Int? = null
)
