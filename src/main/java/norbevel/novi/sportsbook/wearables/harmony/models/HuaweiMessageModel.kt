package norbevel.novi.sportsbook.wearables.harmony.models

/**
 * One message for the watch: what it carries and its payload.
 */
data class HuaweiMessageModel(val type: HuaweiMessageModelDataTypes, val data: Any?)
