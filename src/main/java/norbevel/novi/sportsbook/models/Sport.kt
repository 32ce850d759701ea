/*
 * Describes a sport row as a LocalModel of type SPORT whose id is its tag's hash code.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils
import norbevel.novi.shared_module.SharedSportBookRepository

/**
 * When icon is not passed, it is looked up from the tag at construction.
 */
class Sport (val tag: String, val label: String, val count: Int = 0, var isExpanded: Boolean = true, val icon: Int = SharedSportBookRepository.getFilterIcon(tag)) : LocalModel(tag.hashCode(), Type.SPORT) {
	var timeSpan: String = ""

	/**
	 * Compares tag, label, count, expansion and icon but not timeSpan, so two sports that differ
	 * only in timeSpan count as equal.
	 */
	override fun compareContent (other: Any?): Boolean =
		 (other is Sport
			&& TextUtils.equals(this.tag, other.tag)
			&& this.count == other.count
			&& TextUtils.equals(this.label, other.label)
			&& this.isExpanded == other.isExpanded
			&& this.icon == other.icon)
}
