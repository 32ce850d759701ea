/*
 * Holds a text sum in Compose mutable state that readers can observe and update.
 */
package norbevel.novi.sportsbook.models.account_menu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class SummaryModel(@JvmField var sum: MutableState<String> = mutableStateOf(""))
