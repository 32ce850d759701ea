/*
 * Wraps content in MaterialTheme with noviTypo typography, leaving colours and shapes at the
 * MaterialTheme defaults.
 */
package norbevel.novi.compose_arch_module.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import norbevel.novi.compose_arch_module.noviTypo

@Composable
fun NoviApplicationTheme(
    content: @Composable() () -> Unit
) {


    MaterialTheme(
        typography = noviTypo,
        content = content
    )
}
