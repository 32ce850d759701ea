/*
 * Fills the login top bar row with three parts that only post events to the factory's pipelines: a
 * close icon, the shared registration title and the shared toolbar actions. Nothing here
 * navigates; whoever observes onBackAction and extraActions acts on them.
 */
package norbevel.novi.sportsbook.fragments.login.view_factory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.login.pipelines.ExtraLoginActions
import norbevel.novi.sportsbook.fragments.registration.view_factory.toolbarActions
import norbevel.novi.sportsbook.fragments.registration.view_factory.toolbarTitle

/**
 * Top bar of the login screen: a close button that posts the back action, the title and the
 * register action.
 */
@Composable
internal fun RowScope.topBarContent(factory: LoginViewFactory) {
    // Posts true to onBackAction; the testTag lets UI tests find the button.
    IconButton(
        onClick = { factory.pipelines.onBackAction.postValue(true) },
        modifier = Modifier.semantics { testTag = "loginClose" }
    ) {
        Icon(
            painter = painterResource(id = R.drawable.close_ic),
            contentDescription = "",
            tint = colorResource(id = R.color.colorWhite)
        )
    }
    // Weight 1f gives the title all the width the two side parts leave, and Center puts it in the
    // middle of that.
    Row(
        modifier = Modifier.weight(1f),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = toolbarTitle
    )
    // The whole actions row is the tap target and posts REGISTER; the padding comes before
    // clickable, so the 12 dp end gap doesn't react.
    Row(
        modifier = Modifier
            .padding(end = 12.dp)
            .clickable { factory.pipelines.extraActions.postValue(ExtraLoginActions.REGISTER) },
        verticalAlignment = Alignment.CenterVertically,
        content = toolbarActions
    )
}
