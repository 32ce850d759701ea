/*
 * Android widget service that gives each bound intent to a new AppWidgetListFactory for list rows.
 */
package norbevel.novi.sportsbook.data_factories

import android.content.Intent
import android.widget.RemoteViewsService

class WidgetService : RemoteViewsService() {

  override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
    return AppWidgetListFactory(applicationContext, intent)
  }
}
