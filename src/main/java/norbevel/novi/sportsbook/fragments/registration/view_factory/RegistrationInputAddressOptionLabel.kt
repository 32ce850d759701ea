/*
 * Draws the label for one address suggestion: the address parts on a single line, joined by
 * commas, or the manual-entry text for the reserved option id.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.fragments.registration.models.AddressVerificationRegister
import norbevel.novi.sportsbook.ui.views.openSansFamily

@Composable
fun RowScope.RegistrationInputAddressOptionLabel(selectionOption: AddressVerificationRegister) {
    // 100001 is the manual address entry option
    if (selectionOption.id != 100001) {
        Text(
            text = (selectionOption.address ?: "")
                .plus(",  ").plus(selectionOption.city ?: "")
                .plus(",  ").plus(selectionOption.postCode ?: "")
                .plus(" , ").plus(selectionOption.country ?: ""),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = openSansFamily,
        )
    }
    else SpannableTextAddressManual()
}
