package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.openSansFamily

import novi.norbevel.library.account.models.OptionsFavouriteTeam

// Menu entries of the favourite-team drop-down, one per option.
fun RegistrationDropDownMenuContent(itemList: List<OptionsFavouriteTeam>?, selected: MutableState<OptionsFavouriteTeam?>, selectionLiveData: SingleLiveEvent<String>, expandedDropDown: MutableState<Boolean>): @Composable ColumnScope.() -> Unit = {

    itemList?.forEach { option ->
        DropdownMenuItem(
            onClick = RegistrationDropDownItemSelect(
                selected,
                option,
                selectionLiveData,
                expandedDropDown
            ),
            modifier = Modifier.semantics(properties = RegistrationDropDownItemTag(option))
        ) { Text(text = option.caption, color = colorResource(id = R.color.colorPrimaryDark), fontWeight = FontWeight.Normal, fontSize = 14.sp, fontFamily = openSansFamily) }
    }
}
