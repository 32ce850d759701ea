/*
 * Appends a row's horse code to acc, with a dash before it after index 0. For example, index 1,
 * acc "A" and code "B" give "A-B".
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.HorseInfoRowModel

internal object TeamBetCodeSearch : (Int, String, HorseInfoRowModel?) -> String {
    override fun invoke(index: Int, acc: String, model: HorseInfoRowModel?): String {
        return acc + (if(index == 0) "" else "-") + model?.horseTeamBetCode()
    }
}
