package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.DateFormatType

import norbevel.novi.sportsbook.utils.mapToDaysResource
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

private val formatterInput: DateTimeFormatter = DateTimeFormatter.ofPattern(DateFormatType.responseLongWithoutMsFallback.format)
private val formatterOutPut7days: DateTimeFormatter = DateTimeFormatter.ofPattern(DateFormatType.longDateWithHourWithDayFirst.format)
private val formaterDayOutput: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

/**
 * Returns a weekday resource with the hour for unsettled bets within seven days; otherwise the
 * empty string resource with a full date.
 */
fun getStartTimeData(dateTime: String?, isSettled: Boolean): Pair<Int, String>? {
  return  try {
        val timeZoneId = ZoneId.systemDefault()
        val parsedDate = OffsetDateTime.parse(dateTime, formatterInput)
        val startDate = parsedDate.atZoneSameInstant(timeZoneId)
        val now = LocalDateTime.now()
        // Day distance, weekday and the shown hour are all taken from the local zone
        if(Math.abs(ChronoUnit.DAYS.between(now, startDate.toLocalDateTime())) <= 7L && !isSettled) {
            Pair(
                startDate.dayOfWeek.name.mapToDaysResource(),
                startDate.format(formaterDayOutput)
            )
        } else {
            Pair(R.string.empty, startDate.format(formatterOutPut7days))
        }
    } catch (e: Exception) {
      // Any parse failure returns null rather than throwing.
      e.printStackTrace()
      null
    }
}
