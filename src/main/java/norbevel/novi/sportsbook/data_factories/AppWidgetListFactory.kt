/*
 * Supplies the rows of a home-screen widget list through Android's RemoteViewsFactory. onCreate
 * parses a JSON array of games out of the launching intent once, and getCount and getViewAt then
 * read that cached list. onDataSetChanged does nothing, so the rows never change after creation.
 * getViewAt fills one row layout per game and hands names, the stream icon, the zero-odds ribbon
 * and up to three odds slots to private helpers. It also attaches fill-in intents, so a tap on the
 * row or on a single odd carries that item's identifiers back to the app.
 */
package norbevel.novi.sportsbook.data_factories

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.NotificationRoutingDestinations
import norbevel.novi.sportsbook.models.local.LocalWidgetBets
import norbevel.novi.sportsbook.models.local.LocalWidgetModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue

class AppWidgetListFactory(context: Context, private val intent: Intent?) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Null until onCreate finds the bundle; while it is null, getCount reports zero rows and
     * getViewAt binds nothing.
     */
    private var topGames: ArrayList<LocalWidgetModel>? = null

    /**
     * Held weakly so the factory does not keep the context alive, and read through get() at each
     * use.
     */
    private val context: WeakReference<Context>

    init {
        this.context = WeakReference(context)
    }

    override fun onCreate() {
        val bundle = intent?.getBundleExtra("bundle")
        bundle?.let {
            val topEvents = bundle.getString("TopEvents", null)
            // The TypeToken keeps the generic element type, so Gson builds LocalWidgetModel items
            // rather than untyped maps.
            val type = object : TypeToken<ArrayList<LocalWidgetModel>>() {}.type
            topGames = Gson().fromJson<ArrayList<LocalWidgetModel>>(topEvents, type)
        }
    }
    override fun onDestroy() {
    }

    override fun getViewAt(position: Int): RemoteViews {

        val row = RemoteViews(context.get()?.packageName, R.layout.holder_item_widget)
        var model: LocalWidgetModel? = null

        // position indexes straight into the parsed list, whose size is what getCount reported to
        // the host.
        topGames?.let { model =  topGames!![position]}

        model?.let {
            model?.icon?.let {
                icon -> row.setImageViewResource(R.id.img_top_game_league, icon)
            }
            // Only a non-null flag touches the ribbon; a null flag leaves the layout's default
            // ribbon visibility and image.
            model?.isZeroOdds?.let {
                if(it){
                    row.setViewVisibility(R.id.gameRibbon, View.VISIBLE)
                    withZeroOddsTheme(row)
                } else {
                    row.setViewVisibility(R.id.gameRibbon, View.GONE)
                }
            }
            transformGameNames(model!!, row)
            showStream(model!!, row)
            row.setTextViewText(R.id.txt_game_status, model?.time)
            model?.bets?.let {
                betsArray ->
                transformBets(betsArray, row)
            }
            // Row tap: the fill-in intent carries the event id and the event routing destination
            // under action actionEvent, and it is merged into the list's click template.
            val bundle = Bundle()
            bundle.putString("event_id", model?.betContextId.toString())
            bundle.putString("destination", NotificationRoutingDestinations.event.toString())
            val intent = Intent()
            intent.putExtras(bundle)
            intent.action = "actionEvent"
            row.setOnClickFillInIntent(R.id.widgetItemLayout, intent)
        }

        return row
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, and hasStableIds returns false, so the host is told not to rely
        // on these ids.
        return 0
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getCount(): Int {
        return topGames?.size ?: 0
    }

    /**
     * Returning null lets the host show its default loading view.
     */
    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * Empty, so the list keeps whatever onCreate parsed.
     */
    override fun onDataSetChanged() {
    }


    /**
     * Binds bets in order to slots 1 to 3 (the home, even and away layouts) and hides every slot
     * left unused. For example, two bets fill slots 1 and 2 and hide slot 3, and an empty list
     * hides all three.
     */
    private fun transformBets(betArray: ArrayList<LocalWidgetBets>, row: RemoteViews) {
        val indexes = LinkedList<Int>()
        indexes.offer(1)
        indexes.offer(2)
        indexes.offer(3)

        // Four or more bets bind none of them, so all three slots stay queued and get hidden. Five
        // bets, for example, leave the row with no odds shown.
        if(betArray.size < 4){
            betArray.forEach {
                localBet ->

                val layoutIndex = indexes.poll()
                layoutIndex?.let { localBind(localBet, it, row) }
            }
        }

        if(!indexes.isEmpty()){
            indexes.forEach { item ->
                if (item == 1){
                    row.setViewVisibility(R.id.homeScoreLabelLayout, View.GONE)
                }
                if (item == 2){
                    row.setViewVisibility(R.id.evenScoreLabelLayout, View.GONE)
                }
                if (item == 3){
                    row.setViewVisibility(R.id.awayScoreLabelLayout, View.GONE)
                }
            }
        }
    }

    /**
     * layout is a slot number from 1 to 3; any other value binds nothing.
     */
    private fun localBind(bet: LocalWidgetBets, layout: Int, row: RemoteViews) {
        when (layout) {
            1 -> {
                row.setViewVisibility(R.id.homeScoreLabelLayout, View.VISIBLE)
                row.setTextViewText(R.id.odd_label_home, bet.label)
                row.setTextViewText(R.id.odd_price_home, bet.value)
                putIntentForIndividualOdd(row, bet, R.id.homeScoreLabelLayout)

            }
            2 -> {
                row.setViewVisibility(R.id.evenScoreLabelLayout, View.VISIBLE)
                row.setTextViewText(R.id.odd_label_x, bet.label)
                row.setTextViewText(R.id.odd_price_x, bet.value)
                putIntentForIndividualOdd(row, bet, R.id.evenScoreLabelLayout)
            }
            3 -> {
                row.setViewVisibility(R.id.awayScoreLabelLayout, View.VISIBLE)
                row.setTextViewText(R.id.odd_label_away, bet.label)
                row.setTextViewText(R.id.odd_price_away, bet.value)
                putIntentForIndividualOdd(row, bet, R.id.awayScoreLabelLayout)
            }
        }
    }

    /**
     * Each odd gets its own fill-in intent, whose action is the bet's betContextId. Its extras
     * carry the context, market instance and bet instance ids plus the price.
     */
    private fun putIntentForIndividualOdd(row: RemoteViews, bet: LocalWidgetBets, id: Int) {
        val bundle = Bundle()
        bundle.putString("widgetCompositeBetKey", bet.betContextId)
        bundle.putString("widgetmarketinstance>", bet.marketInstanceId)
        bundle.putString("widgetbetinstace", bet.betInstanceId)
        bundle.putDouble("widgetCompositeBetPriceKey", bet.price?.toDouble() ?: 0.0) // a missing price is sent as 0.0

        val intent = Intent()
        intent.putExtras(bundle)
        intent.action = bet.betContextId
        row.setOnClickFillInIntent(id, intent)
    }

    /**
     * Picks the ribbon image from the app's locale string resource. Only en and gr are handled;
     * any other value, or a cleared context, leaves the layout's default image.
     */
    private fun withZeroOddsTheme(row: RemoteViews) {
        when (context.get()?.getString(R.string.locale)) {
            "en" -> {
                row.setImageViewResource(R.id.ribbon_schema, R.drawable.ic_100_ganiota)
            }
            "gr" -> {
                row.setImageViewResource(R.id.ribbon_schema, R.drawable.ic_zero_odds_grey)
            }
        }
    }

    private fun transformGameNames(data: LocalWidgetModel, row: RemoteViews) {
        row.setTextViewText(R.id.txt_game_home, data.teamHome)
        row.setTextViewText(R.id.txt_game_away, data.teamAway)
        row.setTextViewText(R.id.txt_top_game_league, data.league)
    }

    /**
     * Only an explicit true shows the stream icon; false or null hides it.
     */
    private fun showStream(game: LocalWidgetModel, row: RemoteViews) {

        if (game.hasStream == true) {
            row.setViewVisibility(R.id.img_game_stream, View.VISIBLE)
        } else {
            row.setViewVisibility(R.id.img_game_stream, View.GONE)
        }
    }
}
