/*
 * Declares the click and stats callback types and the bind contract that event header views
 * implement for their own header model type.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import norbevel.novi.sportsbook.models.DataNeedItForSpecialUiBottomSheet
import norbevel.novi.sportsbook.models.IEventHeaderModel
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer

typealias GenericClick = (Unit) -> Unit

typealias OpenSpecialStats = (dataNeedItForSpecialUiBottomSheet: DataNeedItForSpecialUiBottomSheet) -> Unit

interface BaseEventHeaderBindConformer<T: IEventHeaderModel> {
    /**
     * The model may be null, and openStats may be omitted, in which case it is null.
     */
    fun bind(model: T?, onClick: (Unit) ->  Unit, notificationPermissionConformer: PermissionsDelegateConformer?, openStats: ((dataNeedItForSpecialUiBottomSheet: DataNeedItForSpecialUiBottomSheet) -> Unit)? = null)
}
