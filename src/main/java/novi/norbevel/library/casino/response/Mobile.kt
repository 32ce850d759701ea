/*
 * Holds one nullable caption, which starts as null.
 */
package novi.norbevel.library.casino.response

class Mobile {
    var caption: String? = null
}
