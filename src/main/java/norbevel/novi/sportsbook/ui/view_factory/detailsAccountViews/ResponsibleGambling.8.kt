package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormal
import norbevel.novi.sportsbook.ui.views.openSansFamily

// Lays out an icon, a message and a tappable button label in a row; tapping the label
// hands idAndFlow back through cancelFilterCallBack.
@Composable
fun LimitChangeInfoView(
    @StringRes message: Int,
    @DrawableRes icon: Int = R.drawable.ic_kyc_success_icon,
    @StringRes buttonText: Int,
    idAndFlow: Pair<Int, DetailsAccountDataFactory.FlowTriggered>,
    cancelFilterCallBack: (Pair<Int, DetailsAccountDataFactory.FlowTriggered>) -> Unit
) {
    // The background is drawn before the padding, so the tinted rounded shape also covers the 4dp
    // inset.
    Row(
        modifier = Modifier
            .background(
                color = colorResource(
                    id = R.color.grey_light_slight_trans
                ),
                RoundedCornerShape(4.dp)
            )
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top

    ) {
        // The empty content description gives accessibility services no label for the icon; the
        // message text beside it carries the meaning.
        Image(
            painter = painterResource(icon),
            contentDescription = "",
        )

        // weight(1f) lets the text column take whatever width the icon leaves, so a long message
        // wraps inside the row instead of pushing past its edge.
        Column(
            modifier = Modifier
                .padding(start = 4.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            TextNormal(
                text = stringResource(message),
                size = 11,
                color = R.color.colorPrimaryGreyDark
            )

            // Keyed on both idAndFlow and cancelFilterCallBack, so the lambda handed to clickable
            // is rebuilt only when either changes; if it were keyed on neither, taps would keep
            // reporting a stale pair or calling an old callback after recomposition.
            val onClickCallback = remember(idAndFlow, cancelFilterCallBack) {
                {
                    cancelFilterCallBack.invoke(idAndFlow)
                }
            }
            // Only this label is clickable, not the whole row, so tapping the icon or the message
            // does nothing.
            Text(
                text = stringResource(buttonText),
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 8.dp)
                    .clickable(onClick = onClickCallback),
                color = colorResource(id = R.color.login_registration_label_color),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFamily
            )

        }
    }
}
