/*
 * Two broadcasts do the work: an update only schedules a one-time TopEventsWidgetWorker, and a
 * later broadcast carrying the worker's bundle rebuilds the list views for every instance of the
 * widget. The bundle travels to WidgetService inside the adapter intent, and the row template
 * opens SplashActivity.
 */
package norbevel.novi.sportsbook

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import norbevel.novi.sportsbook.activities.SplashActivity
import norbevel.novi.sportsbook.data_factories.WidgetService
import norbevel.novi.sportsbook.utils.TopEventsWidgetWorker

/**
 * Home screen widget of the top events: an update asks TopEventsWidgetWorker for the events, whose
 * broadcast fills the list through WidgetService; a tapped row opens the app on the event.
 */
class VelbetecWidget : AppWidgetProvider() {

    /**
     * Every update, for any set of widget ids, queues a new one-time job; the ids are not used
     * because onReceive later updates all instances at once.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(TopEventsWidgetWorker::class.java))
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // super.onReceive still dispatches the standard widget broadcasts, such as updates to
        // onUpdate; a broadcast without the bundle stops there.
        val bundle = intent.getBundleExtra(TopEventsWidgetWorker.BUNDLE_KEY) ?: return
        val service = Intent(context, WidgetService::class.java).putExtra(TopEventsWidgetWorker.BUNDLE_KEY, bundle)
        // A distinct data URI per list, so the service builds a new factory for new events.
        service.data = Uri.parse(service.toUri(Intent.URI_INTENT_SCHEME))
        // Rows supply fill-in intents that are merged into this template, which needs a mutable
        // PendingIntent; request code 0 with FLAG_UPDATE_CURRENT keeps reusing one PendingIntent.
        val rowClick = PendingIntent.getActivity(
            context, 0, Intent(context, SplashActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        val views = RemoteViews(context.packageName, R.layout.velbetec_widget).apply {
            setRemoteAdapter(R.id.widgetListView, service)
            setPendingIntentTemplate(R.id.widgetListView, rowClick)
        }
        val manager = AppWidgetManager.getInstance(context)
        val ids = manager.getAppWidgetIds(ComponentName(context, VelbetecWidget::class.java))
        manager.updateAppWidget(ids, views)
        manager.notifyAppWidgetViewDataChanged(ids, R.id.widgetListView)
    }
}
