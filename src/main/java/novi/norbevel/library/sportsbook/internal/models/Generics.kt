package novi.norbevel.library.sportsbook.internal.models

// Placeholder in the game info text that stands for the game time
const val TIME_TEXT_PATTERN = "{time}"
