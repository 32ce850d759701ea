/*
 * Runs callbacks in sequence, each started only after the previous one reports completion:
 * parseActions wraps them and resets the index, executeChainActions starts the first, and each
 * actionFinished call runs the next.
 */
package norbevel.novi.sportsbook.managers

import norbevel.novi.sportsbook.models.WebAction

object WebActionsManager {

    private var listOfActions: MutableList<WebAction>? = null
    private var currentActionIndex = 0

    fun parseActions(list: List<() -> Unit>) {
        listOfActions = list.map { WebAction(it) }.toMutableList()
        currentActionIndex = 0
    }

    fun executeChainActions() {
        listOfActions?.first()?.execute()
        // A single action has no successor, so the list is emptied at once and a later
        // actionFinished does nothing.
        if (listOfActions?.size == 1) {
            listOfActions?.clear()
        }
    }

    fun actionFinished() {
        listOfActions?.let {
            if (it.isNotEmpty()) {
                currentActionIndex += 1
                // With three actions, the third actionFinished call moves the index to 3, so the
                // chain resets instead of running.
                if (currentActionIndex >= it.size) {
                    currentActionIndex = 0
                    listOfActions?.clear()
                    return
                }
                listOfActions?.get(currentActionIndex)?.execute()
            }
        }
    }
}
