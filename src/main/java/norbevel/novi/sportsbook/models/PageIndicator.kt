/*
 * Carries flags saying whether previous and next pages exist.
 */
package norbevel.novi.sportsbook.models

class PageIndicator(val hasPrevious: Boolean, val hasNext: Boolean) :
    LocalModel(0, Type.PAGE_INDICATOR) {
    override fun compareContent(other: Any?): Boolean {
        // Content never compares equal, even to itself.
        return false
    }
}
