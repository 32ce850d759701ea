/*
 * Tournament content with desktop and mobile banners and a list of months.
 */
package novi.norbevel.library.casino.response

import java.util.ArrayList

class MainContentTournaments {
    var banner: String? = null
    var mobileBanner: String? = null
    var months: ArrayList<TournamentMonths>? = null
}
