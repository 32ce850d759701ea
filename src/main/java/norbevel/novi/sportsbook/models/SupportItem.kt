/*
 * Models a support list entry whose id is its title's hash code and whose type is passed in by the
 * caller.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils

class SupportItem(val title: String, val image: Int, val subTitle: String, val type: Type) : LocalModel(title.hashCode(), type) {

  /**
   * Checks title, image and subtitle, but not type, so entries that differ only in type match.
   */
  override fun compareContent(other: Any?): Boolean =
    (other is SupportItem
      && TextUtils.equals(this.title, other.title)
      && this.image == other.image
      && TextUtils.equals(this.subTitle, other.subTitle))
}
