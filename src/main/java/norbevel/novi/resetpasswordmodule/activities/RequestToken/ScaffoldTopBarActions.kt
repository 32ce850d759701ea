/*
 * Fills a top bar's action row with only the factory's close button.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
fun RowScope.ScaffoldTopBarActions( factory: ResetRequestTokenViewFactory,){
    factory.TopCloseButton()
}
