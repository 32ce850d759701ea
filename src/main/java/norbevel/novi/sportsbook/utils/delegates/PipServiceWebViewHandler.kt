/*
 * Both fields are plain vars on one shared object, so whichever screen writes last decides the
 * event and holder that every reader sees.
 */
package norbevel.novi.sportsbook.utils.delegates

import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventWebViewHolder

/**
 * What the running picture-in-picture stream belongs to, shared (as a Koin single) between the
 * event screens and PipService: the event shown and the holder of its web view.
 */
class PipServiceWebViewHandler {
    var eventId: Int? = null
    var liveEventWebViewHolder: LiveEventWebViewHolder? = null
}
