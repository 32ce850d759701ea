/*
 * Holds three reusable composable lambdas as mutable static fields: a loading indicator, a white
 * back-arrow icon for a toolbar, and a 16dp spacer for lazy list items.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import norbevel.novi.shared_module.common_views.LoadingComposable

object `ComposableSingletons$CasinoLoyaltyViewFactoryKt` {
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        LoadingComposable()
    }

    @JvmField
    var lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Toolbar back icon",
            tint = Color.White
        )
    }

    /**
     * The LazyItemScope receiver means this lambda can only run inside a lazy list item block.
     */
    @JvmField
    var lambda_3: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }
}
