/*
 * Contract for supplying the fixed content one Pip info dialog displays.
 */
package norbevel.novi.sportsbook.utils.delegates.casino_pip_dialog

interface CasinoPipDialogConformer {

    fun getDialogData(): PipInfoDialogData
}
