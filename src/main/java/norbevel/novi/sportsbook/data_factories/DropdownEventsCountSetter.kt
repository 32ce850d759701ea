/*
 * Writes the count fixed at construction into a header model's dropdownEventsCount and returns
 * that same instance, or null when given null.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.IEventHeaderModel

internal class DropdownEventsCountSetter(val count: Int) :
    Function1<IEventHeaderModel?, IEventHeaderModel?> {
    override fun invoke(headerModel: IEventHeaderModel?): IEventHeaderModel? {
        return headerModel?.apply {
            dropdownEventsCount  = count
        }
    }
}
