package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.data_factories.RegisterStepTwoDataFactory.DateEnum
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Splits a ddMMyyyy string by fixed offsets, e.g. "25122030" gives "25", "12", "2030"; null or too
 * short input gives "".
 */
fun String?.fetchDate(dateEnum: DateEnum): String {
    return when(dateEnum){
        DateEnum.Day ->
            try {this?.substring(0,2) ?: ""} catch (ex: Exception){ "" }
        DateEnum.Month -> try {this?.substring(2,4) ?: ""} catch (ex: Exception){ "" }
        DateEnum.Year -> try {this?.substring(4,8) ?: ""} catch (ex: Exception){ "" }
    }
}

fun String.isDocumentExpired(datePattern: String = "ddMMyyyy"): Boolean {

    return try {

        val inputDate = SimpleDateFormat(datePattern, Locale.getDefault())
        val todayDate = Calendar.getInstance()
        val cal = Calendar.getInstance()

        // An unparseable date counts as expired, as does any exception below.
        cal.time = inputDate.parse(this) ?: return true

        // Expiry is checked against the current instant, so a date of today at midnight is already
        // expired.
        cal.before(todayDate)

    } catch (ex: Exception) {
        ex.printStackTrace()
        true
    }
}
