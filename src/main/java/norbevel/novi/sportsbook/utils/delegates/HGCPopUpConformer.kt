/*
 * Contract for showing the HGC pop-ups for a user model and for clearing them again.
 */
package norbevel.novi.sportsbook.utils.delegates

import novi.norbevel.library.account.models.GenericUserModel

interface HGCPopUpConformer {
    fun showHgcPopUps(userModel: GenericUserModel)

    fun clearPopUps()

}
