/*
 * Returns the header model's clone(), or null when the input is null.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.IEventHeaderModel

object CloneEventHeaderModel : (IEventHeaderModel?) -> IEventHeaderModel? {
    override fun invoke(p1: IEventHeaderModel?) = p1?.clone()
}
