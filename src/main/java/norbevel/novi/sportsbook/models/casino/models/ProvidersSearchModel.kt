package norbevel.novi.sportsbook.models.casino.models

/* Provider search Input field Model */
data class  ProvidersSearchModel(
        val status: Boolean = true
)
