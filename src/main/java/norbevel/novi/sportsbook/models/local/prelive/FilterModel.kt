/*
 * Holds one sports filter entry for a filter bar, with its display data and selection state.
 * Equality and hashing both use the same nine fields, so two instances that differ only in sysname
 * or path count as equal. copy(isSelected) is how a selection change is applied: it builds a new
 * instance instead of changing this one.
 */
package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.models.Filter

open class FilterModel(
    open var tag: String = "",
    open val labelPlain: String? = null,
    open val label: Int? = null,
    open val code: Int = 0,
    open var icon: Int = 0,
    open var indicator: Int = 0,
    open var isSelected: Boolean = false,
    open var isNew: Boolean = false,
    open var sysname: String? = null,
    open var imageUrl: String? = "",
    open var path: String? = "") {

    /**
     * Several entries share a display label, such as SOCCER and SOCCER_MATCH, which are both
     * "Football". Only the tag tells them apart.
     */
    enum class FilterEnum(val tag: String, val label: String) {
        ALL(Filter.allFilterTag, "All"),
        VIRTUAL("VIRTUAL", "Virtuals"),
        SOCCER("SOCCER", "Football"),
        BASKET("BASKETBALL", "Basketball"),
        TENNIS("TENNIS", "Tennis"),
        SOCCER_MATCH("SOCCER_MATCH", "Football"),
        BASKET_GAME("BASKETBALL_GAME", "Basketball"),
        TENNIS_MATCH("TENNIS_SINGLES_MATCH", "Tennis"),
        POPULAR("POPULAR", "Popular"),
        FAVOURITES("FAVOURITES", "Favourites"),
        LIVE_FAVOURITES("LIVEFAVOURITES", "Favourites"),
        HORSES("HORSE_RACING", "Horses"),
        OFFERS("OFFERS", "Offers");
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing exact runtime classes means a subclass instance is never equal to a plain
        // FilterModel, even when every field matches.
        if (javaClass != other?.javaClass) {
            return false
        }
        other as FilterModel
        if (tag != other.tag) {
            return false
        }
        if (label != other.label) {
            return false
        }
        if (labelPlain != other.labelPlain) {
            return false
        }
        if (code != other.code) {
            return false
        }
        if (icon != other.icon) {
            return false
        }
        if (indicator != other.indicator) {
            return false
        }
        if (isSelected != other.isSelected) {
            return false
        }
        if (isNew != other.isNew) {
            return false
        }
        if (imageUrl != other.imageUrl) {
            return false
        }
        return true
    }

    /**
     * This hashes the same fields that equals compares, so equal objects get equal hashes. A null
     * label or labelPlain adds 0 to the hash.
     */
    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + (label ?: 0)
        result = 31 * result + (labelPlain?.hashCode() ?: 0)
        result = 31 * result + code
        result = 31 * result + icon
        result = 31 * result + indicator.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isNew.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * This always builds a plain FilterModel, even when called on a subclass, so the result is not
     * equal to a subclass original.
     */
    fun copy(isSelected: Boolean): FilterModel {
        return FilterModel(
            tag,
            labelPlain,
            label,
            code,
            icon,
            indicator,
            isSelected,
            isNew,
            sysname = sysname,
            imageUrl = imageUrl,
            path = path
        )
    }
}
