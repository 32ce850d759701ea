/*
 * Receives Firebase Cloud Messaging pushes and token updates and turns push payloads into Android
 * notifications whose tap opens a chosen screen. Messages carrying the isNoviPush flag or an
 * event_id are routed here; all others go to the Optimobile library handler, and
 * createOptimoveNotification lets that library apply the same routing to its own PushMessage. Both
 * paths meet in handleData, which reads a flat key/value payload, picks one builder by a fixed key
 * priority, and returns the configured Notification.Builder paired with a notification id. Each
 * show*Notification builder returns a function of the routing destination, which handleData
 * invokes at once with a fixed destination or one parsed from the payload. Within this class only
 * the direct Firebase path posts the notification, through presentPush; createOptimoveNotification
 * hands the builder back to its caller.
 */
package norbevel.novi.sportsbook.managers

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.activities.SplashActivity
import norbevel.novi.sportsbook.activities.UpdateActivity
import norbevel.novi.sportsbook.utils.NotificationID
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.optimove.android.optimobile.FirebaseMessageHandler
import com.optimove.android.optimobile.Optimobile
import com.optimove.android.optimobile.PushMessage
import com.optimove.android.optimobile.PushTokenType
import java.util.LinkedHashMap
import java.util.UUID

/**
 * Runs as a FirebaseMessagingService, so the platform creates it and calls onMessageReceived,
 * onNewToken and onSendError; the service instance also serves as the default Context for
 * handleData.
 */
class PushManager : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A message is handled here when its data has isNoviPush parsed as true (String.toBoolean
        // accepts only "true", ignoring case) or has an event_id key at all, even an empty one.
        if (remoteMessage.data["isNoviPush"]?.toBoolean() == true || remoteMessage.data[EVENTID] != null) {
            // The notification block's title and body are only fallbacks, because handleData
            // prefers title and body entries in the data map. No PushMessage exists on this path,
            // so no Optimove message extra is attached to the intents.
            handleData(null, remoteMessage.notification?.title, remoteMessage.notification?.body, remoteMessage.data)?.let {
                with(it) {
                    // Builders other than event, update and leagues return id 0, which is replaced
                    // by NotificationID.id; event and update ids are used as given, so a second
                    // push with the same event number replaces the first on screen.
                    if (second == 0) presentPush(first, NotificationID.id) else
                        presentPush(first, second)
                }
            }
        } else {
            // Everything else is passed unchanged to the Optimobile library's Firebase handler.
            FirebaseMessageHandler.onMessageReceived(this, remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // TextUtils.isEmpty treats null and "" alike, so neither is registered.
        if (TextUtils.isEmpty(token)) {
            return
        }
        // Registers the new token with Optimobile, typed as an FCM token.
        Optimobile.pushTokenStore(this, PushTokenType.FCM, token)
        val r = UUID.randomUUID().toString()
    }

    override fun onSendError(message: String, exception: Exception) {
        super.onSendError(message, exception)
        // Upstream send failures are reported to ErrorTracker at ERROR level under the PushManager
        // tag; nothing is retried.
        ErrorTracker.send(LogTypes.ERROR, "PushManager", message, exception)
    }
    /**
     * Posts a built notification under the given id after making sure the NOTIFICATION_CHANNEL_ID
     * channel exists; posting with an id already on screen replaces that notification.
     */
    private fun presentPush(notificationBuilder: Notification.Builder,notificationID: Int) {

        val compat = NotificationManagerCompat.from(this)
        val name = getString(R.string.application_name)
        val descriptionText = getString(R.string.application_name)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                name,
                importance
        )
        mChannel.description = descriptionText
        val notificationManager = NotificationManagerCompat.from(this)
        // Re-creating an existing channel only updates its name and description, so this can run
        // on every push without building up channels.
        notificationManager.createNotificationChannel(mChannel)
        // The permission check comes after channel creation, so with the permission denied the
        // channel still exists, the builder is discarded and no error is raised.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without the notification permission nothing is shown
            return
        }
        compat.notify(
                notificationID,
               notificationBuilder.build()
        )

    }


    /**
     * Flattens a PushMessage into the same string map that Firebase data uses and passes it to
     * handleData together with the library's builder and channel. Only the builder is returned:
     * the id chosen by handleData is dropped, and null comes back when no builder applies.
     */
    fun createOptimoveNotification(notificationBuilder: Notification.Builder?,pushMessage: PushMessage?, context: Context?): Notification.Builder? {
        val map= LinkedHashMap<String, String>()
        // Title and body are always set; a null title or message becomes the text "null" because
        // toString is called on a nullable value, so this map is never empty and handleData's
        // empty check never stops this path.
        map["title"]=pushMessage?.getTitle().toString()
        map["body"]=pushMessage?.getMessage().toString()
        // Only keys present in the message data are copied, as strings, so handleData sees the
        // same present-versus-absent distinction as with a Firebase data map. The data key is
        // never copied, so handleData's update branch cannot fire on this path.
        if (pushMessage?.getData()?.has(EVENTID) == true){
            map[EVENTID]=pushMessage.getData()?.getString(EVENTID).toString()
        }
        if (pushMessage?.getData()?.has(LEAGUESIDS) == true){
            map[LEAGUESIDS]=pushMessage.getData()?.getString(LEAGUESIDS).toString()
        }
        if (pushMessage?.getData()?.has(SPORTID) == true){
            map[SPORTID]=pushMessage.getData()?.getString(SPORTID).toString()
        }
        if (pushMessage?.getData()?.has(WEB_DESTINATION) == true){
            map[WEB_DESTINATION]=pushMessage.getData()?.getString(WEB_DESTINATION).toString()
        }
        if (pushMessage?.getData()?.has(CASINO_DESTINATION)== true){
            map[CASINO_DESTINATION]=pushMessage.getData()?.getString(CASINO_DESTINATION).toString()
        }
        if (pushMessage?.getData()?.has(CASINO_DESTINATION_URL)== true){
            map[CASINO_DESTINATION_URL]=pushMessage.getData()?.getString(CASINO_DESTINATION_URL).toString()
        }
        if (pushMessage?.getData()?.has(DESTINATION)== true){
            map[DESTINATION]=pushMessage.getData()?.getString(DESTINATION).toString()
        }
        if (pushMessage?.getData()?.has(DEEPLINK)== true){
            map[DEEPLINK]=pushMessage.getData()?.getString(DEEPLINK).toString()
        }

        if (pushMessage?.getData()?.has(NOVI_BRACKETS)== true){
            map[NOVI_BRACKETS]=pushMessage.getData()?.getString(NOVI_BRACKETS).toString()
        }

        if (pushMessage?.getData()?.has(SPORTS_LOYALTY)== true){
            map[SPORTS_LOYALTY]=pushMessage.getData()?.getString(SPORTS_LOYALTY).toString()
        }
        if (pushMessage?.getData()?.has(CASINO_LOYALTY)== true){
            map[CASINO_LOYALTY]=pushMessage.getData()?.getString(CASINO_LOYALTY).toString()
        }

        // Below Android 13 the library's channel is created here, using its channel value as both
        // id and name; context!! throws if no context was passed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val notificationManager =
                    context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel =
                    NotificationChannel(
                            pushMessage?.getChannel(),
                            pushMessage?.getChannel(),
                            NotificationManager.IMPORTANCE_HIGH
                    )
            notificationManager.createNotificationChannel(notificationChannel)
        }


        // A null context falls back to the application's firebaseManager context. The event,
        // leagues, marketing, bet radio, simple and update builders reuse the given builder; the
        // loyalty, brackets, deeplink, web and casino builders always make a new one on the given
        // channel.
        return handleData(pushMessage,null,null,map,context?:VelbetecApplication.firebaseManager.context,pushMessage?.channel,notificationBuilder)?.let {
            it.first
        }

    }
    private
    /**
     * Chooses exactly one notification type for a payload. Priority is fixed: sportsloyalty,
     * casinoLoyalty, novibrackets, deeplink, casinodestination, webdestination, then the when
     * block in order data, event_id, leagues_ids or sport_id, destination, and finally a plain
     * notification. The first present key wins even if its builder then returns null, so later
     * keys are not tried.
     */
    fun handleData(
        message: PushMessage?,title: String?,body: String?,data:Map<String,String>,
        context: Context? = this,
        channel: String? = null,
        notificationBuilder: Notification.Builder? = null
    ): Pair<Notification.Builder, Int>? {

        // An empty map produces no notification, and onMessageReceived then shows nothing.
        if (data.isEmpty()) {
            return null
        }
        // Data entries win over the passed title and body; data title "A" with notification title
        // "B" shows "A".
        val pushTitle = data["title"] ?: title
        val pushBody= data["body"]?: body
        val eventId = data[EVENTID]
        val leaguesIds = data[LEAGUESIDS]
        val sportId = data[SPORTID]
        val webDestination = data[WEB_DESTINATION]
        val casinoDestination = data[CASINO_DESTINATION]
        val casinoUrl = data[CASINO_DESTINATION_URL]

        val destination = data[DESTINATION]
        val deeplink = data[DEEPLINK]
        val novibrackets = data[NOVI_BRACKETS]
        val sportsloyalty = data[SPORTS_LOYALTY]
        val casinoloyalty = data[CASINO_LOYALTY]

        // Each extra-data builder is applied immediately with its fixed destination; an empty
        // value makes it return null, which ends handling here.
        if (sportsloyalty != null) {
            return showOneExtraDataDestinationNotification(
                message,pushTitle,pushBody,context,
                Pair(SPORTS_LOYALTY,sportsloyalty),channel)(NotificationRoutingDestinations.sportloyalty)
        }

        if (casinoloyalty != null) {
            return showOneExtraDataDestinationNotification(
                message,pushTitle,pushBody,context,
                Pair(CASINO_LOYALTY,casinoloyalty),channel)(NotificationRoutingDestinations.casinoLoyalty)
        }

        if (novibrackets != null) {
            return showOneExtraDataDestinationNotification(
                    message,pushTitle,pushBody,context,
                    Pair(NOVI_BRACKETS,novibrackets),channel)(NotificationRoutingDestinations.novibrackets)
        }
        if (deeplink != null) {
            return showOneExtraDataDestinationNotification(
                    message,pushTitle,pushBody,context,
                    Pair(DEEPLINK,deeplink),channel)(NotificationRoutingDestinations.deepLink)
        }

        // casinourl is read only together with casinodestination; on its own it has no effect.
        if (casinoDestination != null) {
            return showCasinoDestinationNotification(
                message,pushTitle,pushBody,casinoDestination,casinoUrl,context,channel)(NotificationRoutingDestinations.casino)
        }

        if (webDestination != null) {
            return showWebDestinationNotification(
                message,pushTitle,pushBody,webDestination,context,channel)(NotificationRoutingDestinations.web)
        }

        when {
            // The data entry is parsed as a JSON object with Gson, so malformed JSON throws out of
            // handleData. Only action UPDATE builds a notification; any other content leaves this
            // branch without returning, so the method returns null and no event, league or
            // destination handling is tried.
            data["data"] != null -> {
                val dataMap = Gson().fromJson(
                    data["data"]!!,
                    JsonObject::class.java
                )
                if (dataMap.has("action")) {
                    if (dataMap.get("action")?.asString == NOTIFICATION_UPDATE) {
                        // A null channel is passed, so a newly made builder uses the
                        // application_name string as its channel id.
                        return showUpdateNotification(
                            pushTitle ?: "",
                            pushBody ?: "",
                            context,
                            null,
                            notificationBuilder
                        )
                    }
                }
            }

            eventId != null -> {
                // The destination is fixed to event, whatever destination value the payload also
                // carries.
                return showEventNotification(
                    message, pushTitle, pushBody, eventId, context, channel, notificationBuilder
                )(NotificationRoutingDestinations.event)

            }
            // Either key alone is enough; the destination is fixed to prelivecoupon.
            leaguesIds != null || sportId != null -> {
                return showLeaguesNotification(message, pushTitle, pushBody, sportId, leaguesIds, context, channel, notificationBuilder)(
                    NotificationRoutingDestinations.prelivecoupon)
            }
            destination != null -> {
                // Folds the (predicate, builder) pairs into one function: starting from one that
                // returns null, each step first asks the earlier chain and, only when that gives
                // null, tries its own builder if its predicate matches. The first pair in list
                // order that both matches and builds wins. Listing the builders only creates their
                // lambdas; nothing is built until pushRouter is invoked.
                val pushRouter: (NotificationRoutingDestinations?) -> Pair<Notification.Builder, Int>? = listOf(
                    isEvent() to showEventNotification(message, pushTitle, pushBody, eventId, context, channel, notificationBuilder),
                    isMarketing() to showMarketingNotification(message, pushTitle, pushBody, context, channel, notificationBuilder),
                    isBetRadio() to showBetRadioNotification(message, pushTitle, pushBody, context, channel, notificationBuilder)

                ).fold(
                    initial = { null },
                    operation = { acc, (key, value) ->
                        { destination ->
                            acc(destination) ?: if (key(destination)) value(destination) else null
                        }
                    }
                )
                // Traced cases: "betradio" parses to betradio and only isBetRadio matches; an
                // unknown or differently cased string parses to null, which isMarketing accepts;
                // "web" matches no predicate and yields null. For "event", eventId is null here
                // because the earlier branch takes any event_id, so the event builder returns null
                // and no other predicate matches.
                return pushRouter (getDestination()(destination))
            }
            else -> {
                // Payloads with no routing key get a notification that opens HomeScreen; a missing
                // title or body becomes an empty string.
                return showSimpleNotification(
                    message, pushTitle ?: "", pushBody ?: "", context, channel, notificationBuilder
                )
            }
        }
        // Reached only from the data branch when its action is missing or not UPDATE.
        return null
    }

    /////////////////////////////////////////////////////////////////////
    // region routing functions
    /////////////////////////////////////////////////////////////////////

    private fun getDestination(): (String) -> NotificationRoutingDestinations? = { destination:String ->
        try {
            // Enum valueOf matches names exactly and throws IllegalArgumentException for anything
            // else, which becomes null.
            NotificationRoutingDestinations.valueOf(destination)
        } catch (throws: Exception) {
            null
        }
    }

    private fun isEvent(): (NotificationRoutingDestinations?) -> Boolean = { destination:NotificationRoutingDestinations? ->
        destination == NotificationRoutingDestinations.event
    }

    /**
     * True for every destination except event, betradio and web, including null, so unrecognised
     * destination strings end up as marketing notifications.
     */
    private fun isMarketing(): (NotificationRoutingDestinations?) -> Boolean = { destination:NotificationRoutingDestinations? ->
        destination != NotificationRoutingDestinations.event &&
                destination != NotificationRoutingDestinations.betradio &&
                destination != NotificationRoutingDestinations.web
    }

    private fun isBetRadio(): (NotificationRoutingDestinations?) -> Boolean = { destination:NotificationRoutingDestinations? ->
        destination == NotificationRoutingDestinations.betradio
    }

    private fun isWebDestination(): (NotificationRoutingDestinations?) -> Boolean = { destination:NotificationRoutingDestinations? ->
        destination == NotificationRoutingDestinations.web
    }

    /////////////////////////////////////////////////////////////////////
    // endregion routing functions
    /////////////////////////////////////////////////////////////////////

    /////////////////////////////////////////////////////////////////////
    // region notification builder
    /////////////////////////////////////////////////////////////////////

    private fun showUpdateNotification(
        pushTitle: String,
        pushBody: String,
        context: Context?,
        channel: String?,
        notificationBuilder: Notification.Builder?
    ): Pair<Notification.Builder, Int>? {
        // Builds the update notification: tapping opens UpdateActivity in a fresh task, and an
        // action button fires a broadcast to DownLoadApkManager. The fixed id
        // updateAppNotificationId (110000) makes a later update push replace the earlier one
        // instead of stacking.
        val compatBuilder: Notification.Builder
        val openIntent = Intent(context, UpdateActivity::class.java)
        openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val downLoadIntent = Intent(context, DownLoadApkManager::class.java)
        downLoadIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // PendingIntents with equal intents and request codes are shared and their extras are not
        // compared, so a request code from the current time, truncated to Int, keeps each
        // notification's tap intent separate; the other builders use the same scheme.
        val contentIntent = PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            openIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        // The fixed request code 1 means every update notification shares one broadcast
        // PendingIntent for this intent.
        val downloadIntent = PendingIntent.getBroadcast(
            context,
            1,
            downLoadIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        // The intents are built before this check; with a null context no notification is
        // returned.
        if (context == null) {
            return null
        }

        // A builder supplied by the caller is configured in place rather than replaced.
        compatBuilder = notificationBuilder
                ?: Notification.Builder(
                    context,
                    channel ?: context.getString(R.string.application_name)
                )
        compatBuilder.setSmallIcon(R.drawable.ic_notification_icon)
            .setColor(context.resources.getColor(R.color.notification_color))
            .setContentTitle(pushTitle)
            .setContentText(pushBody)
            .setShowWhen(true)
            .setAutoCancel(true)
            .addAction(
                R.drawable.ic_get_app,
                context.getString(R.string.update_app_new_version_button),
                downloadIntent
            ).setContentIntent(contentIntent)
        return Pair(compatBuilder, updateAppNotificationId)
    }
    private fun showEventNotification(
        message: PushMessage?,
        pushTitle: String?,
        pushBody: String?,
        eventId: String?,
        context: Context?,
        channel: String?,
        notificationBuilder: Notification.Builder?
    ): (NotificationRoutingDestinations?) -> Pair<Notification.Builder, Int>? = lambda@{ destination:NotificationRoutingDestinations? ->
        if (pushTitle != null && pushBody != null && eventId != null) {
            // Title, body and eventId must all be non-null, else null is returned. Every "e" is
            // stripped before parsing, so "e4512" becomes 4512; any other non-digit makes toInt
            // throw NumberFormatException out of handleData.
            val eventNumber = eventId.replace("e", "").toInt()
            val openIntent = Intent(context, SplashActivity::class.java)
            openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val bundle = Bundle()
            bundle.putString(EVENTID, eventId)
            // SplashActivity gets event_id plus the destination enum name, which is null when no
            // destination was given.
            bundle.putString(DESTINATION, destination?.name)
            openIntent.putExtras(bundle)
            if (message != null) {
                // On the Optimove path the original PushMessage travels in the intent under this
                // key; the other builders attach it the same way.
                openIntent.putExtra("com.optimove.push.message", message)
            }
            // Adding eventNumber to the time-based request code further separates event
            // PendingIntents; Int addition wraps on overflow, which only changes the code.
            val contentIntent = PendingIntent.getActivity(
                    context,
                    System.currentTimeMillis().toInt() + eventNumber,
                    openIntent, PendingIntent.FLAG_IMMUTABLE
            )
            if (context == null) {
                return@lambda null
            }
            val compatBuilder = notificationBuilder ?: Notification.Builder(
                 context,
                 channel ?: context.getString(R.string.application_name)
            )
            compatBuilder.setSmallIcon(R.drawable.ic_notification_icon)
                    .setColor(context.resources.getColor(R.color.notification_color))
                    .setContentTitle(pushTitle)
                    .setContentText(pushBody)
                    .setShowWhen(true)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
            // The event number doubles as the notification id, so pushes for event 4512 share one
            // slot; an event number of 0 is swapped for NotificationID.id in onMessageReceived.
            Pair(compatBuilder, eventNumber)
        }
        else null
    }


    private fun showLeaguesNotification(
        message: PushMessage?,
        pushTitle: String?,
        pushBody: String?,
        sportId: String?,
        leaguesIds: String?,
        context: Context?,
        channel: String?,
        notificationBuilder: Notification.Builder?
    ): (NotificationRoutingDestinations?) -> Pair<Notification.Builder, Int>? = lambda@{ destination:NotificationRoutingDestinations? ->
        if (pushTitle != null && pushBody != null && (leaguesIds != null || sportId != null)) {
            val openIntent = Intent(context, SplashActivity::class.java)
            openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val bundle = Bundle()
            // leagues_ids is added only when present, while sport_id is always put, possibly as
            // null.
            if (leaguesIds != null) bundle.putString(LEAGUESIDS, leaguesIds)
            bundle.putString(SPORTID, sportId)
            bundle.putString(DESTINATION, destination?.name)
            openIntent.putExtras(bundle)
            if (message != null) {
                openIntent.putExtra("com.optimove.push.message", message)
            }
            // The String hashCode of sport_id offsets the request code and is also the
            // notification id; for sport_id "1" both are 49 (plus the time for the code). Without
            // sport_id the offset and id are 0.
            val contentIntent = PendingIntent.getActivity(
                    context,
                    System.currentTimeMillis().toInt() + (sportId?.hashCode()?:0),
                    openIntent,
                    PendingIntent.FLAG_IMMUTABLE
            )
            if (context == null) {
                return@lambda null
            }
            val compatBuilder = notificationBuilder ?: Notification.Builder(
                 context,
                 channel ?: context.getString(R.string.application_name)
            )
            compatBuilder.setSmallIcon(R.drawable.ic_notification_icon)
                    .setColor(context.resources.getColor(R.color.notification_color))
                    .setContentTitle(pushTitle)
                    .setContentText(pushBody)
                    .setShowWhen(true)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
            Pair(compatBuilder, sportId?.hashCode()?:0)
        } else {
            null
        }
    }

    private fun showMarketingNotification(
        message: PushMessage?,
        pushTitle: String?,
        pushBody: String?,
        context: Context?,
        channel: String?,
        notificationBuilder: Notification.Builder?
    ): (NotificationRoutingDestinations?) -> Pair<Notification.Builder, Int>? = lambda@{ destination:NotificationRoutingDestinations? ->
        if (pushTitle != null && pushBody != null) {
            // Carries only the destination name as routing data; if title or body is null this
            // returns null and the fold in handleData moves on to the next pair.
            val openIntent = Intent(context, SplashActivity::class.java)
            openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            openIntent.putExtra(DESTINATION, destination?.name)
            if (message != null) {
                openIntent.putExtra("com.optimove.push.message", message)
            }
            val contentIntent = PendingIntent.getActivity(
                    context,
                    System.currentTimeMillis().toInt(),
                    openIntent,
                    PendingIntent.FLAG_IMMUTABLE
            )
            if (context == null) {
                return@lambda null
            }
            val compatBuilder = notificationBuilder ?: Notification.Builder(
                 context,
                 channel ?: context.getString(R.string.application_name)
            )
            compatBuilder.setSmallIcon(R.drawable.ic_notification_icon)
                    .setColor(context.resources.getColor(R.color.notification_color))
                    .setContentTitle(pushTitle)
                    .setContentText(pushBody)
                    .setShowWhen(true)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
            // Id 0 lets onMessageReceived choose NotificationID.id instead.
            Pair(compatBuilder, 0)
        }
        else null
    }

    private fun showBetRadioNotification(
        message: PushMessage?,
        pushTitle: String?,
        pushBody: String?,
        context: Context?,
        channel: String?,
        notificationBuilder: Notification.Builder?
    ): (NotificationRoutingDestinations?) -> Pair<Notification.Builder, Int>? = lambda@{ destination:NotificationRoutingDestinations? ->
        if (pushTitle != null && pushBody != null) {
            // Same intent shape as the marketing builder; it differs only in the destination value
            // the router passes in.
            val openIntent = Intent(context, SplashActivity::class.java)
            openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            openIntent.putExtra(DESTINATION, destination?.name)
            if (message != null) {
                openIntent.putExtra("com.optimove.push.message", message)
            }
            val contentIntent = PendingIntent.getActivity(
                    context,
                    System.currentTimeMillis().toInt(),
                    openIntent,
                    PendingIntent.FLAG_IMMUTABLE
            )
            if (context == null) {
                return@lambda null
            }
            val compatBuilder = notificationBuilder ?: Notification.Builder(
                 context,
                 channel ?: context.getString(R.string.application_name)
            )
            compatBuilder.setSmallIcon(R.drawable.ic_notification_icon)
                    .setColor(context.resources.getColor(R.color.notification_color))
                    .setContentTitle(pushTitle)
                    .setContentText(pushBody)
                    .setShowWhen(true)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
            Pair(compatBuilder, 0)
        }
        else null
    }

    private fun showSimpleNotification(
        message: PushMessage?,
        pushTitle: String,
        pushBody: String,
        context: Context?,
        channel: String?,
        notificationBuilder: Notification.Builder?
    ): Pair<Notification.Builder, Int>? {
        // Opens HomeScreen directly, not SplashActivity, and carries no extras.
        val openIntent = Intent(context, HomeScreen::class.java)
        openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val contentIntent = PendingIntent.getActivity(
                context,
                System.currentTimeMillis().toInt(),
                openIntent,
                PendingIntent.FLAG_IMMUTABLE
        )
        if (context == null) {
            return null
        }
        val compatBuilder = notificationBuilder ?: Notification.Builder(
            context,
            channel ?: context.getString(R.string.application_name)
        )
        compatBuilder.setSmallIcon(R.drawable.ic_notification_icon)
                .setColor(context.resources.getColor(R.color.notification_color))
                .setContentTitle(pushTitle)
                .setContentText(pushBody)
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
        return Pair(compatBuilder, 0)
    }

    private fun showOneExtraDataDestinationNotification(
        message: PushMessage?,
        pushTitle: String?,
        pushBody: String?,
        context: Context?,
        extras: Pair<String, String?>,
        channel: String?
    ): (NotificationRoutingDestinations?) -> Pair<Notification.Builder, Int>? = lambda@{ destination:NotificationRoutingDestinations? ->

        if (extras.second.isNullOrEmpty()) {
            null

        }else {
            // The pair's first element is the extra key, so Pair(DEEPLINK, value) arrives in
            // SplashActivity as the deeplink extra, next to the destination name; a null or empty
            // value has already returned null.
            val openIntent = Intent(context, SplashActivity::class.java)
            openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            openIntent.putExtra(extras.first, extras.second)
            openIntent.putExtra(DESTINATION, destination?.name)
            if (message != null) {
                openIntent.putExtra("com.optimove.push.message", message)
            }
            val contentIntent = PendingIntent.getActivity(context,
                    System.currentTimeMillis().toInt(), openIntent,
                    PendingIntent.FLAG_IMMUTABLE)
            if (context == null) {
                return@lambda null
            }

            // Always a new builder, with the given channel or the application_name string as
            // channel id.
            val compatBuilder = Notification.Builder(
                 context,
                 channel ?: context.getString(R.string.application_name)
            )
            compatBuilder.setSmallIcon(R.drawable.ic_notification_icon)
                    .setColor(context.resources.getColor(R.color.notification_color))
                    .setContentTitle(pushTitle)
                    .setContentText(pushBody)
                    .setShowWhen(true)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
            Pair(compatBuilder, 0)
        }
    }

    private fun showWebDestinationNotification(
        message: PushMessage?,
        pushTitle: String?,
        pushBody: String?,
        url: String?,
        context: Context?,
        channel: String?
    ): (NotificationRoutingDestinations?) -> Pair<Notification.Builder, Int>? = lambda@{  destination:NotificationRoutingDestinations? ->

        if (url.isNullOrEmpty()) {
            null

        }else {


            val openIntent = Intent(context, SplashActivity::class.java)

            openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The URL travels under the webdestination key; an empty URL has already returned null
            // before any intent is made.
            openIntent.putExtra(WEB_DESTINATION, url)
            openIntent.putExtra(DESTINATION, destination?.name)

            if (message != null) {
                openIntent.putExtra("com.optimove.push.message", message)
            }
            val contentIntent = PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), openIntent, PendingIntent.FLAG_IMMUTABLE)
            if (context == null) {
                return@lambda null
            }

            val compatBuilder = Notification.Builder(
                 context,
                 channel ?: context.getString(R.string.application_name)
            )
            compatBuilder.setSmallIcon(R.drawable.ic_notification_icon)
                    .setColor(context.resources.getColor(R.color.notification_color))
                    .setContentTitle(pushTitle)
                    .setContentText(pushBody)
                    .setShowWhen(true)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
            Pair(compatBuilder, 0)
        }
    }
    private fun showCasinoDestinationNotification(
        message: PushMessage?,
        pushTitle: String?,
        pushBody: String?,
        casinoDestination: String?,
        url: String?,
        context: Context?,
        channel: String?
    ): (NotificationRoutingDestinations?) -> Pair<Notification.Builder, Int>? = lambda@{ destination:NotificationRoutingDestinations? ->

        val openIntent = Intent(context, SplashActivity::class.java)

        openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // casinourl is attached only when present, while casinodestination is always put.
        if (url != null) {
            openIntent.putExtra(CASINO_DESTINATION_URL,url)
        }
        openIntent.putExtra(CASINO_DESTINATION, casinoDestination)

        if (message != null) {
            openIntent.putExtra("com.optimove.push.message", message)
        }
        // Unlike the other extra-data builders, this one checks no value for emptiness, so an
        // empty casinodestination still yields a notification.
        val contentIntent = PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), openIntent, PendingIntent.FLAG_IMMUTABLE)
        if (context == null) {
            return@lambda null
        }

        val compatBuilder = Notification.Builder(
             context,
             channel ?: context.getString(R.string.application_name)
        )
        compatBuilder.setSmallIcon(R.drawable.ic_notification_icon)
                .setColor(context.resources.getColor(R.color.notification_color))
                .setContentTitle(pushTitle)
                .setContentText(pushBody)
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
        Pair(compatBuilder, 0)
    }

    /////////////////////////////////////////////////////////////////////
    // endregion notification builder
    /////////////////////////////////////////////////////////////////////

    companion object {
        /**
         * Same key that onMessageReceived checks as a literal string.
         */
        const val  IS_NOVI_PUSH = "isNoviPush"
        /**
         * Channel id that presentPush creates before each post.
         */
        const val NOTIFICATION_CHANNEL_ID = "Velbetec"
        /**
         * Payload keys are matched exactly and case-sensitively by map lookup.
         */
        const val EVENTID = "event_id"
        const val LEAGUESIDS = "leagues_ids"
        const val SPORTID = "sport_id"
        const val WEB_DESTINATION = "webdestination"
        const val CASINO_DESTINATION = "casinodestination"
        const val CASINO_DESTINATION_URL = "casinourl"
        const val DESTINATION = "destination"
        const val DEEPLINK = "deeplink"
        /**
         * Compared with the action field of the JSON in the data entry; UPDATE holds the same
         * value.
         */
        const val NOTIFICATION_UPDATE = "UPDATE"
        const val UPDATE = NOTIFICATION_UPDATE
        const val CASINO_GAME_DESTINATION = "casinogame"
        /**
         * Fixed id so update notifications replace one another.
         */
        const val updateAppNotificationId = 110000
        const val FLAG_STATE = "flagState"
        const val SPORTS_LOYALTY = "sportsloyalty"
        /**
         * Camel case, unlike sportsloyalty, so senders must match each key's case exactly.
         */
        const val CASINO_LOYALTY = "casinoLoyalty"
        const val NOVI_BRACKETS = "novibrackets"
        const val POKER_DESTINATION = "poker"
    }
}
