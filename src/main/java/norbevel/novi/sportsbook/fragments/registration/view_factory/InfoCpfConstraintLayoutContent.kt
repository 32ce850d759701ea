/*
 * Composable ConstraintLayout content that shows a full name and birth date from a CPF response
 * model, each under a grey uppercase label. The labels form a left column. The values start at a
 * barrier past the wider label, and the birth-date row is placed below the name value. The name
 * text comes from the model's split name, with an empty list used when that is null, and the
 * factory formats the date.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.openSansFamily
import norbevel.novi.sportsbook.utils.appendSlit
import novi.norbevel.library.account.models.registration.CPFResponseModel
import java.util.Locale

class InfoCpfConstraintLayoutContent(
    private val scope: ConstraintLayoutScope, private val changed: Int, private val onHelpersChanged: () -> Unit, val model: CPFResponseModel, val factory: RegistrationInitialViewFactory
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(`$composer`: Composer, `$changed`: Int) {
        // The body is skipped only when the change mask ANDed with 0xb equals 2 and the composer
        // reports that it may skip; any other case rebuilds the layout.
        if (`$changed` and 0xb != 2 || !`$composer`.skipping) {
            scope.apply {
                // The helpers hash is captured before reset, so the check at the end can tell
                // whether building the refs and barrier changed the helpers.
                val helpersHashCode: Int = scope.helpersHashCode
                reset()
                // item is the name label, item2 the birth-date label, item3 the name value and
                // item4 the birth-date value.
                val (item, item2, item3, item4) = createRefs()
                // The barrier sits at the end of whichever label is wider, so both values start
                // past it and stay aligned in one column.
                val item5 = createEndBarrier(item, item2)
                //1 Titulo Nombre Completo

                Text(modifier= Modifier.constrainAs(item){start.linkTo(parent.start) }.semantics {  }.padding(vertical = 0.dp, horizontal = 0.dp),
                    text = stringResource(id = R.string.full_name).uppercase(Locale.ROOT),
                    color = colorResource(id = R.color.colorPrimaryGreyDark),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansFamily)


                //2 Titulo DataNacimiento
                Text(modifier= Modifier.constrainAs(item2){top.linkTo(item3.bottom); start.linkTo(item.start)}
                    .semantics {  }
                    .padding(top = 8.dp),
                    text = stringResource(id = R.string.account_date_of_birth).uppercase(Locale.ROOT),
                    color = colorResource(id = R.color.colorPrimaryGreyDark),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansFamily)

                //3 Nombre Completo
                Text(modifier= Modifier.padding(start = 20.dp).constrainAs(item3){top.linkTo(item.top);start.linkTo(item5)}.semantics {  },
                    text = appendSlit(model.splitFullName() ?: listOf()),
                    color = colorResource(id = R.color.colorPrimaryGreyDark),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = openSansFamily,
                    textAlign = TextAlign.Start)

                //4 Cumpleaños
                Text(modifier= Modifier.constrainAs(item4){top.linkTo(item2.top);start.linkTo(item3.start)}.padding(start = 20.dp).semantics {  },
                    text = factory.formatDateOfBirth(model.birthDate),
                    color = colorResource(id = R.color.colorPrimaryGreyDark),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = openSansFamily,
                    textAlign = TextAlign.Start)


                // The helpers no longer match the captured hash, so the supplied callback is
                // notified.
                if (scope.helpersHashCode != helpersHashCode) {
                    onHelpersChanged()
                }


            }

        } else {
            `$composer`.skipToGroupEnd()
        }

    }
}
