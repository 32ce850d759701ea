/*
 * One month entry with its dates, images, provider and an ActionButton, all nullable.
 */
package novi.norbevel.library.casino.response

class MonthItems  {
    var title: String? = null
    /**
     * Both dates are kept as unparsed strings.
     */
    var releaseDate: String? = null
    var endDate: String? = null
    var backgroundImage: String? = null
    var monthItemInfo: MonthItemInfo? = null
    var casinoProvider: String? = null
    var actionButtonMobile: ActionButton? = null
}
