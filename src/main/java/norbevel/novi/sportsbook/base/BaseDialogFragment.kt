/*
 * Links a view model's view states to the dialog's active span: observation starts in onResume and
 * stops in onPause, and each state is passed to render. Visibility hints also start or stop
 * observation, but only while fragmentInitialized is set, from view creation until view
 * destruction or dismissal. Subscriptions registered through disposable are all disposed whenever
 * observation stops.
 */
package norbevel.novi.sportsbook.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import io.reactivex.disposables.Disposable

abstract class BaseDialogFragment<V: BaseViewModel> : DialogFragment() {

    abstract val viewModel: V
    abstract val layoutRes: Int
    /**
     * A subclass returning false keeps the view-model observation across pauses, while registered
     * subscriptions are still disposed.
     */
    open val shouldStopUserViewModelObservation : Boolean = true
    private val disposables = mutableMapOf<String, Disposable>()

    private var fragmentInitialized = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Workaround to assure fragment initialized before observe is called.
        if (fragmentInitialized) {
            if (isVisibleToUser) {
                observeData()
            } else {
                stopObservation()
            }
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentInitialized = true
        initLayout(view)
    }

    override fun onResume() {
        super.onResume()
        observeData()
    }

    override fun onPause() {
        super.onPause()
        stopObservation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentInitialized = false
    }

    abstract fun initLayout(view: View)

    abstract fun render(viewState: ViewState)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        fragmentInitialized = false
    }

    /**
     * Invokes action and keeps its Disposable under the lambda's hashCode; a stored entry with the
     * same key is disposed first, so only the newest survives.
     */
    fun disposable(action: () -> Disposable) {
        val key = action.hashCode().toString()
        disposables[key]?.dispose()
        disposables[key] = action.invoke()
    }

    private fun observeData() {
        (viewModel).observe(this) {
            render(it)
        }
    }

    private fun stopObservation() {
        if (shouldStopUserViewModelObservation) {
            (viewModel).stopObservation(this)
        }
        disposables.forEach {
            it.value.dispose()
        }
        disposables.clear()
    }

}
