/*
 * Holds one past race of a horse, with every field nullable.
 */
package novi.norbevel.library.sportsbook.internal.models

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON key class into className, because class is a Kotlin keyword.
 */
data class HorseRacingEventHorseHistory(
	val dateTime: String?,
	val distance: String?,
	val course: String?,
	@SerializedName("class") val className: String?,
	val description: String?,
	val outCome: String?,
	val horsesRan: Int?,
	val closeUp: String?

)
