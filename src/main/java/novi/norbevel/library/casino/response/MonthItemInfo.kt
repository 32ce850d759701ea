/*
 * Details for a month item: a description, a main banner and the in-game images.
 */
package novi.norbevel.library.casino.response

import java.util.ArrayList

class MonthItemInfo {
    var description: String? = null
    var mainBanner: String? = null
    var imagesInGame: ArrayList<String>? = null
}
