package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.accountManagementBs

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Spacer items of the duration step's lazy list.
private val firstSpacerItem: @Composable LazyItemScope.() -> Unit = {
  Spacer(modifier = Modifier.size(24.dp))
}

/**
 * Same 24.dp size as firstSpacerItem; kept as a separate item so each spacer has its own entry in
 * the list.
 */
private val secondSpacerItem: @Composable LazyItemScope.() -> Unit = {
  Spacer(modifier = Modifier.size(24.dp))
}
