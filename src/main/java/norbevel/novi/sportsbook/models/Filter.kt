/*
 * A selectable sport or category filter shown as a LocalModel of type FILTER. Its id is either an
 * explicit code or the tag's hash. The icon is looked up from the tag once, at construction. The
 * label comes from a plain string or a string resource, and the indicator count is appended when
 * it is positive.
 */
package norbevel.novi.sportsbook.models

import android.content.Context
import android.text.TextUtils

import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R

class Filter : LocalModel {

    /** hashed into the id when no code is given */
    val tag: String

    private val label: Int?
    private val labelPlain: String?
    val icon: Int

    /**
     * Count of games for this filter; it is mutable and is shown in the label only while greater
     * than zero.
     */
    var indicator: Int
    var isNew: Boolean = false

    /**
     * Takes part in compareContent, so toggling selection counts as a content change.
     */
    var isSelected: Boolean = false

    constructor(tag: String, label: String?, labelResource: Int?, numOfGames: Int = 0) : super(
        tag.hashCode(),
        Type.FILTER
    ) {
        this.tag = tag
        this.label = labelResource
        this.labelPlain = label
        // The icon is resolved once here, so it does not follow later changes to the repository's
        // icon mapping.
        this.icon = SharedSportBookRepository.getFilterIcon(tag)
        this.indicator = numOfGames

    }

    constructor(code: Int, tag: String, label: String?, labelResource: Int?, numOfGames: Int = 0) : super(
        code,
        Type.FILTER
    ) {
        this.tag = tag
        this.label = labelResource
        this.labelPlain = label
        this.icon = SharedSportBookRepository.getFilterIcon(tag)
        this.indicator = numOfGames
    }

    /**
     * The plain label wins over the resource. For example, "Tennis" with indicator 3 gives "Tennis
     * (3)", and with indicator 0 gives "Tennis".
     */
    fun getLabelWithIndicator(context: Context): String = (labelPlain ?: label?.let { context.getString(it) } ?: "").let {
        if (indicator > 0) {
            "$it ($indicator)"
        } else it
    }

    override fun compareContent(other: Any?): Boolean {
        if (other !is Filter) return false
        // The ALL filter and the predefined filters below are always reported as changed, so their
        // items are always treated as differing in content.
        if (other.tag == allFilterTag) return false
        if (other == SOCCER || other == BASKET || other == TENNIS || other == POPULAR || other == FAVOURITES
            || other == HORSES
        ) {
            return false
        }
        // The resource label and indicator are compared too, so a changed count alone does
        // count as a content change.
        return TextUtils.equals(tag, other.tag) &&
            this.icon == other.icon &&
            TextUtils.equals(labelPlain, other.labelPlain) &&
            this.label == other.label &&
            this.indicator == other.indicator &&
            this.isNew == other.isNew &&
            other.isSelected == isSelected
    }

    companion object {
        val allFilterTag = "ALL"

        /**
         * Predefined filters made with the tag-only constructor, so each id is the hash of its
         * tag.
         */
        val SOCCER = Filter("SOCCER", "Football", null)
        val BASKET = Filter("BASKETBALL", "Basketball", null)
        val TENNIS = Filter("TENNIS", "Tennis", null)
        val POPULAR = Filter("POPULAR", "Popular", null)
        val FAVOURITES = Filter("FAVOURITES", null, R.string.favourites)
        val LIVE_FAVOURITES = Filter("LIVEFAVOURITES", null, R.string.favourites)
        val HORSES = Filter("HORSE_RACING", "Horses", null)
    }
}
