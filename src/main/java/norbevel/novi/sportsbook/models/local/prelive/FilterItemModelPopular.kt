/*
 * Holds a popular filter entry and gives it value equality over its tag, labels, icon, image URL
 * and the inherited selected and new flags. code and indicator are left out of both equals and
 * hashCode, so entries that differ only in those compare equal and hash alike.
 */
package norbevel.novi.sportsbook.models.local.prelive

import android.text.TextUtils

class FilterItemModelPopular(
    override var code: Int,
    override var tag: String,
    override var  label: Int? = null,
    override val labelPlain: String? = null,
    override var icon: Int,
    override var indicator: Int,
    override var imageUrl: String? = null) :

    FilterModel(){

    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + icon
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (labelPlain?.hashCode() ?: 0)
        result = 31 * result + isNew.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        // Any FilterModel can match, not only this class. The tag is compared with
        // TextUtils.equals, which treats two nulls as equal.
        if (other !is FilterModel) {
            return false
        }
        return TextUtils.equals(tag, other.tag)
                && label == other.label && labelPlain == other.labelPlain && icon == other.icon
                && isSelected == other.isSelected && isNew == other.isNew && imageUrl == other.imageUrl
    }
}
