package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R

/**
 * Same spinner as progressBtnComposable, kept public here so it can be used outside this module's
 * internal scope.
 */
val initialProgressBtnComposable : @Composable () -> Unit = {
    CircularProgressIndicator(
        modifier = Modifier.size(16.dp),
        color = colorResource(id = R.color.colorPetrolDark),
        strokeWidth = 2.dp
    )
}
