/*
 * Holds three fixed item bodies for a lazy list: one that draws nothing, and two that add square
 * gaps of 24 dp and 4 dp.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.accountManagementBs

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsSelfExclusionAltOptionsStepKt {
  internal val lambda_1: @Composable LazyItemScope.() -> Unit =
      @Composable {
        // The empty item of the step's list.
      }

  internal val lambda_2: @Composable LazyItemScope.() -> Unit =
      @Composable {
        // Modifier.size sets both width and height, so the gap has the same spacing whichever way
        // the list scrolls.
        Spacer(modifier = Modifier.size(24.dp))
      }

  internal val lambda_3: @Composable LazyItemScope.() -> Unit =
      @Composable {
        Spacer(modifier = Modifier.size(4.dp))
      }
}
