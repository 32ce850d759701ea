/*
 * A terms-and-conditions button with a caption and a link, both nullable and mutable.
 */
package novi.norbevel.library.casino.response

class TnCsButton {
    var caption: String? = null
    var link: String? = null
}
