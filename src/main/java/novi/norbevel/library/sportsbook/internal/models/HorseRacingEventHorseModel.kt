/*
 * Describes one runner: horse, jockey and trainer details, stall, number, comment and past form.
 */
package novi.norbevel.library.sportsbook.internal.models

/**
 * Every field is nullable except infoForm, which is a non-null list; previousRaces holds
 * HorseRacingEventHorseHistory entries.
 */
data class HorseRacingEventHorseModel(
	val teamBetCode: String?,

	val horseName: String?,
	val horseAge: String?,
	val horseWeight: String?,
	val horseBred: String?,
	val horseBreederName: String?,
	val jockeyImageFilename: String?,
	val jockeyName: String?,
	val trainerName: String?,
	val horseFormFigures: String?,
	val comment: String?,
	val stall: Int?,
	val horseNumber: String?,
	val previousRaces: List<HorseRacingEventHorseHistory>?,
	val infoForm: List<InfoFormModel>
)
