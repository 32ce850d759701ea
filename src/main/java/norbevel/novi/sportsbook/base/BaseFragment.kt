/*
 * Ties a view model to the fragment's resumed span: each resume resets the view model's data, runs
 * a first-start or after-pause hook, then observes view states into render. Each pause disposes
 * subscriptions registered through disposable and, unless shouldStopObservation returns false,
 * also stops observation and disposes errorsDisposable. userViewModel is fetched lazily from Koin
 * as a view model shared with the host activity.
 */
package norbevel.novi.sportsbook.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import io.reactivex.disposables.Disposable
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

abstract class BaseFragment<V : BaseViewModel> : Fragment() {

    protected abstract val viewModel: V
    abstract fun getLayoutRes(): Int
    private val disposables = mutableMapOf<String, Disposable>()
    private var errorsDisposable: Disposable? = null
    /**
     * NONE skips locking, so the first access is expected to come from a single thread.
     */
    val userViewModel: UserViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<UserViewModel>()
    }
    private var fragmentInitialized = false
    /**
     * Set false on the first pause and never reset, so onResumeFromStart runs only on the first
     * resume.
     */
    private var isResumeFromStart : Boolean = true
    var isInForeground: Boolean = false // TODO - find a better way to determine
    // whether fragment is in foreground.


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutRes(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentInitialized = true
        isInForeground = true
        initLayout(view)
    }

    override fun onResume() {
        super.onResume()
        resetData()
        if (isResumeFromStart) {
            onResumeFromStart()
        } else {
            onResumeFromPause()
        }
        viewModel.observe(this) {
            render(it)
        }
    }

    // Method is called on the first resume of the fragment
    open fun onResumeFromStart() {

    }

    // Method is called on resumes that follow a pause
    open fun onResumeFromPause() {

    }

    override fun onPause() {
        super.onPause()
        isResumeFromStart = false
        isInForeground = false
        disposables.forEach {
            it.value.dispose()
        }
        disposables.clear()
        // Subscriptions above end on every pause; only the view-model observation and the error
        // subscription depend on this override.
        if (!shouldStopObservation()) return

        viewModel.stopObservation(this)
        errorsDisposable?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentInitialized = false
    }

    open fun refresh(@IdRes focusComponentIdRes: Int) {
        // Override this method if you want to react to a refresh in your fragment
    }

    abstract fun initLayout(view: View)

    abstract fun render(viewState: ViewState)

    open fun shouldStopObservation(): Boolean {
        return true
    }

    open fun resetData() {
        (viewModel).resetData()
    }

    /**
     * Stores the Disposable under the lambda's hashCode, disposing any earlier one with that key;
     * all of them are disposed on the next pause.
     */
    fun disposable(action: () -> Disposable) {
        val key = action.hashCode().toString()
        disposables[key]?.dispose()
        disposables[key] = action.invoke()
    }
}
