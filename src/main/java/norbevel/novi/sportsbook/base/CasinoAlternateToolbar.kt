/*
 * Configures a casino variant of the full toolbar. It declares which toolbar features are on,
 * returns the alternate and main toolbar views from the activity, moves and hides the logo, and
 * switches the alternate layout between a search field and a title, count and providers row. A
 * sorting icon, shown only when extra sorting is requested, hands its clicks to the caller's
 * handlePopUp callback. A private handlePopUp builds a drop-down list of sort options whose first
 * two rows map to popular and alphabetic sorting.
 */
package norbevel.novi.sportsbook.base

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.casino.models.SortingOptions
import norbevel.novi.sportsbook.ui.viewmodels.casino.SortingAction
import norbevel.novi.sportsbook.ui.views.CasinoSpinnerAdapter

open class CasinoAlternateToolbar : FullToolbar() {

    override val hasBack = true
    override val hasDepositBtn = false
    override val hasSearch = true
    override val hasCasinoFunctionality = true

    /**
     * Looks the id up in the activity's content; if the layout lacks it, the non-null return type
     * makes this call throw.
     */
    override fun getAlternateToolbar(activity: Activity): ConstraintLayout {
        return activity.findViewById(R.id.casinoAlternateLayout)
    }

    override fun getToolbar(activity: Activity): Toolbar {
        return activity.findViewById(R.id.toolbar)
    }

    /**
     * Clones the current constraints of toolbarMainCnt, pins the logo to the parent's start with
     * the casino margin and centres it vertically between parent top and bottom. It applies that
     * back to the root, then sets the logo to GONE so it takes no space.
     */
    override fun setup(activity: Activity) {
        val constraintSet = ConstraintSet()
        val root = activity.findViewById<ConstraintLayout>(R.id.toolbarMainCnt)
        val logo = activity.findViewById<ImageView>(R.id.toolbarLogo)
        constraintSet.clone(root)
        constraintSet.connect(logo.id, START, PARENT_ID, START, activity.resources.getDimensionPixelSize(R.dimen.casino_toolbar_left_margin))
        constraintSet.connect(logo.id, TOP, PARENT_ID, TOP, 0)
        constraintSet.connect(logo.id, BOTTOM, PARENT_ID, BOTTOM, 0)
        constraintSet.applyTo(root)
        logo.visibility = View.GONE
    }

    override fun setUpCasinoToolbar(
        activity: Activity,
        hasProviders: Boolean,
        hasSearch: Boolean,
        hasExtraSorting: Boolean,
        hasToolBarTitle:Boolean,
        handlePopUp: (View) -> Unit
    ) {
        val mainLayout = activity.findViewById<ConstraintLayout>(R.id.casinoAlternateLayout)
        val searchEditext = activity.findViewById<EditText>(R.id.searchEditext)
        val toolbarTitle = activity.findViewById<TextView>(R.id.casinoToolbarTitle)
        val toolbarProvidersSize = activity.findViewById<TextView>(R.id.casinoToolbarSize)
        val providersLayout = activity.findViewById<ConstraintLayout>(R.id.providersLayout)
        val ivProviderDialog = activity.findViewById<ImageView>(R.id.sortProvidersImage)

        ivProviderDialog.visibility = if (hasExtraSorting) View.VISIBLE else View.GONE

        mainLayout.visibility = View.VISIBLE
        // Search mode and title mode exclude each other: with search on, the title, count and
        // providers row are all hidden whatever hasToolBarTitle or hasProviders say.
        if (hasSearch) {
            searchEditext.visibility = View.VISIBLE
            toolbarTitle.visibility = View.GONE
            toolbarProvidersSize.visibility = View.GONE
            providersLayout.visibility = View.GONE
        } else {
            searchEditext.visibility = View.GONE
            toolbarTitle.visibility = if(hasToolBarTitle) View.VISIBLE else View.GONE
            toolbarProvidersSize.visibility = View.VISIBLE
            toolbarProvidersSize.text = ""
            providersLayout.visibility = if (!hasProviders) View.GONE else View.VISIBLE
        }

        // The listener is attached only when extra sorting is enabled, and it passes the clicked
        // icon view on to handlePopUp.
        if (hasExtraSorting && ivProviderDialog != null)
            ivProviderDialog.setOnClickListener { v -> handlePopUp(v) }

    }


    /**
     * Rows follow filterCategories in order, and only indexes 0 and 1 carry a meaning. With three
     * categories and selectedFilter ALPHABETIC the checked flags come out false, true, false.
     * Tapping row 2 invokes no sort action but still dismisses the popup.
     */
    private fun handlePopUp(activity: Activity,sortAction: ((SortingAction) -> Unit?)? , anchorView: View,filterCategories: Array<String>, selectedFilter: SortingAction) {
        val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.custom_casino_sorting_dialog, null)
        val listView = view.findViewById<View>(R.id.sortingListView) as ListView
        val statesModelList = ArrayList<SortingOptions>()
        filterCategories.forEachIndexed { index, name ->
            val isChecked = when(index) {
                0 -> selectedFilter == SortingAction.POPULAR
                1 -> selectedFilter == SortingAction.ALPHABETIC
                else -> false
            }
            statesModelList.add(SortingOptions(name, isChecked))
        }

        listView.adapter = CasinoSpinnerAdapter(activity, statesModelList)
        // The last argument makes the window focusable, so it takes input until it is dismissed.
        val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        listView.setOnItemClickListener { adapterView, _, i, _ ->  
            when(i) {
                0  -> {
                    sortAction?.invoke(SortingAction.POPULAR)
                }
                1 -> {
                    sortAction?.invoke(SortingAction.ALPHABETIC)
                }
            }

            popupWindow.dismiss()
        }
        popupWindow.isTouchable = true
        popupWindow.isOutsideTouchable = true
        // Opens below the anchor with no vertical offset; the horizontal offset is the anchor
        // width minus the content view's width as read at this moment.
        popupWindow.showAsDropDown(anchorView, anchorView.width - view.width, 0)
    }

}
