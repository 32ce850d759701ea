/*
 * Function-object factory whose every call returns a new empty Compose MutableState, never a
 * shared instance.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object BetRequestTextState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
