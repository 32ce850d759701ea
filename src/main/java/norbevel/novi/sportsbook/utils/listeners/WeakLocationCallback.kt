/*
 * Location callback that forwards each result to a wrapped callback held only weakly, so this
 * wrapper does not keep it alive.
 */
package norbevel.novi.sportsbook.utils.listeners

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import java.lang.ref.WeakReference

class WeakLocationCallback(locationCallback: LocationCallback) : LocationCallback() {

	private var locationCallbackRef: WeakReference<LocationCallback>? =
		WeakReference(locationCallback)

	override fun onLocationResult(locationResult: LocationResult) {
		super.onLocationResult(locationResult)
		// Once the wrapped callback is garbage collected, results are silently dropped.
		locationCallbackRef?.get()?.onLocationResult(locationResult)
	}
}
