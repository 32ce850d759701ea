package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.accountManagementBs

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold

// Item contents of the type selection step's lazy list.
private val titleItem: @Composable LazyItemScope.() -> Unit = {
  TextBold(
    R.string.account_management,
    20,
    modifier = Modifier.padding(start = 16.dp, end = 18.dp)
  )
}

/**
 * Smaller gap of 12.dp, for tighter spacing between related items of this step.
 */
private val smallSpacerItem: @Composable LazyItemScope.() -> Unit = {
  Spacer(modifier = Modifier.size(12.dp))
}

/**
 * Larger gap of 24.dp, twice the small spacer, used to separate groups of items.
 */
private val largeSpacerItem: @Composable LazyItemScope.() -> Unit = {
  Spacer(modifier = Modifier.size(24.dp))
}
