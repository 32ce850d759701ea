package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.accountManagementBs

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold

// Item contents of the confirmation step's lazy list.
private val topViewItem: @Composable LazyItemScope.() -> Unit = {
  TopView { }
}

/**
 * Title sits at 16.dp start padding so it lines up with the other list items; text size is 32.
 */
private val accountLockedTitleItem: @Composable LazyItemScope.() -> Unit = {
  TextBold(R.string.account_locked, 32, modifier = Modifier.padding(start = 16.dp))
}

/**
 * The button background follows the system theme, DoveGray in dark mode and White otherwise, not
 * the app's own theme setting.
 */
private val lockedConfirmationItem: @Composable LazyItemScope.() -> Unit = {
  PrimaryButton(sizeOfButton =  InternalFields32, backgroundColor = if (isSystemInDarkTheme()) DoveGray else White) {
    Row(
      horizontalArrangement = Arrangement
        .SpaceBetween, verticalAlignment = Alignment.CenterVertically,
      modifier = Modifier
        .padding(start = 24.dp, end = 24.dp)
    ) {
      Image(
        painter = painterResource(id = R.drawable.ic_confirmed),
        contentDescription = null,
        modifier = Modifier.size(24.dp)
      )
      // A padding-only Spacer takes 4.dp on each side, so it leaves an 8.dp gap between the icon
      // and the texts.
      Spacer(modifier = Modifier.padding(4.dp))
      Column(verticalArrangement = Arrangement.Center) {
        // Both texts come from fixed string resources, so the confirmation number shown here is
        // never filled in from account data.
        TextRegular(text = stringResource(id = R.string.your_account_locked), 16)
        TextRegular(text = stringResource(id = R.string.confirmation_number), 14)
      }
    }
  }
}

/**
 * The Spacer sits inside this item, so the 12.dp gap above the label is part of it and moves with
 * it.
 */
private val blockedReasonItem: @Composable LazyItemScope.() -> Unit = {
  Spacer(modifier = Modifier.padding(12.dp))
  LabelBlocked(
    Title = R.string.account_blocked_reason,
    Statement = R.string.statement_blocked_account,
    Note = R.string.note_blocked_account,
    partsAtTheEndInBold = listOf("Self Exclusion"),
    paddingForTexts = PaddingForBlockedReason
  )
}

/**
 * Uses the default button background, unlike the theme-aware confirmation button above.
 */
private val contactCustomerServiceItem: @Composable LazyItemScope.() -> Unit = {
  PrimaryButton(sizeOfButton = InternalFields36) {
    TextBold(R.string.contact_customer_service, 14, KentGreen)
  }
}

private val responsibleGamingItem: @Composable LazyItemScope.() -> Unit = {
  PrimaryButton(sizeOfButton =  InternalFields36) {
    TextBold(R.string.help_and_responsible_gaming, 14, KentGreen)
  }
}

private val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
  Spacer(modifier = Modifier.padding(24.dp))
}
