/*
 * Mutable holder for a button caption and link, both null until set.
 */
package novi.norbevel.library.casino.response

class ActionButton {
    var caption: String? = null
    var link: String? = null
}
