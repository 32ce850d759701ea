/*
 * Links a map position and a typed address during registration, using two lookup controllers.
 * geoLocation sends coordinates to the reverse-address controller, and reverseGeoLocation sends
 * typed text to the geo-address controller. Both store the result in registerAddress and post it
 * to addressState, paired with a RegisterAddressState. mapState carries coordinates for moving the
 * map, and searchState is true while a lookup is pending. init seeds the INIT state, and
 * postAddress, postEditing and camera events then move between the states.
 */
package norbevel.novi.sportsbook.ui.viewmodels.registration

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.models.enums.RegisterAddressState
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import novi.norbevel.library.account.controllers.register.GeoAddressController
import novi.norbevel.library.account.controllers.register.ReverseAddressController
import novi.norbevel.library.account.models.registration.RegisterAddress

class FindAddressViewModel(application: VelbetecApplication) : BaseViewModel(application) {

    /**
     * Each posted pair holds a reference to registerAddress, not a copy, so postEditing's in-place
     * change is visible through the pair already posted.
     */
    private val addressState = MutableLiveData<Pair<RegisterAddressState, RegisterAddress>>()
    private val mapState = MutableLiveData<LatLng>()
    private var registerAddress = RegisterAddress()

    private val reverseAddressController: ReverseAddressController by lazy { ReverseAddressController() }
    private val geoAddressController: GeoAddressController by lazy { GeoAddressController() }

    private val searchState = MutableLiveData<Boolean>()

    /**
     * With shouldUpdateMap true the result is posted as AFTER_EDIT and the map is moved. With
     * false it is posted as INIT and the map is left where it is.
     */
    fun geoLocation(latLng: LatLng?, shouldUpdateMap: Boolean = false) {

        val json = JsonObject()
        json.addProperty("userLongitude", latLng?.longitude)
        json.addProperty("userLatitude", latLng?.latitude)

        // Replaces any earlier subscription to the same response
        val response = reverseAddressController.response
        val key = response.hashCode().toString()
        disposables[key]?.dispose()
        disposables[key] = response.subscribe { data: RegisterAddress ->
            registerAddress = data
            searchState.postValue(false)
            when(shouldUpdateMap) {
                true -> {
                    addressState.postValue(Pair(RegisterAddressState.AFTER_EDIT, registerAddress))
                    registerAddress.coordinates?.let {
                        mapState.postValue(LatLng(it.latitude, it.longtitude))
                    }
                }
                else -> addressState.postValue(Pair(RegisterAddressState.INIT, registerAddress))
            }
        }

        // Posted before the fetch and cleared by the subscriber when a result arrives.
        searchState.postValue(true)
        reverseAddressController.initRequest(json)
        reverseAddressController.fetchData()
    }

    /**
     * Looks up a typed address. The result is always posted as AFTER_EDIT, and the map moves only
     * when the result has coordinates.
     */
    private fun reverseGeoLocation(address: String) {
        val response = geoAddressController.response
        val key = response.hashCode().toString()
        disposables[key]?.dispose()
        disposables[key] = response.subscribe { data: RegisterAddress ->
            registerAddress = data
            searchState.postValue(false)
            addressState.postValue(Pair(RegisterAddressState.AFTER_EDIT, registerAddress))
            registerAddress.coordinates?.let {
                mapState.postValue(LatLng(it.latitude, it.longtitude))
            }
        }

        searchState.postValue(true)
        geoAddressController.initRequest(address)
        geoAddressController.fetchData()
    }

    fun observeAddressState(owner: LifecycleOwner, observer: Observer<Pair<RegisterAddressState, RegisterAddress>>) {
        addressState.observe(owner, observer)
    }

    fun observeMapState(owner: LifecycleOwner, observer: Observer<LatLng>) {
        mapState.observe(owner, observer)
    }

    fun observeSearchState(owner: LifecycleOwner, observer: Observer<Boolean>) {
        searchState.observe(owner, observer)
    }

    /**
     * Runs the base cleanup first, then detaches the owner from all three LiveData streams.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        addressState.removeObservers(owner)
        mapState.removeObservers(owner)
        searchState.removeObservers(owner)
    }

    /**
     * The address argument is used only in the EDITING case. INIT and AFTER_EDIT go to SET, SET
     * goes back to INIT, and a null state does nothing. Because postValue dispatches later, two
     * quick calls can both read the same old state.
     */
    fun postAddress(address: String) {
        when {
            addressState.value?.first == RegisterAddressState.EDITING -> reverseGeoLocation(address)
            addressState.value?.first == RegisterAddressState.SET -> addressState.postValue(Pair(RegisterAddressState.INIT, registerAddress))
            addressState.value?.first == RegisterAddressState.INIT -> addressState.postValue(Pair(RegisterAddressState.SET, registerAddress))
            addressState.value?.first == RegisterAddressState.AFTER_EDIT -> addressState.postValue(Pair(RegisterAddressState.SET, registerAddress))
        }
    }

    /**
     * If addressComponent is null, the text is dropped, but the state still becomes EDITING.
     */
    fun postEditing(address: String) {
        registerAddress.addressComponent?.address = address
        addressState.postValue(Pair(RegisterAddressState.EDITING, registerAddress))
    }

    /**
     * Any other reason, including null, leaves the address unchanged.
     */
    fun performNewLatLngAction(reasonCameraMoved: Int?, latLng: LatLng?) {
        // Camera moves caused by a user gesture are ignored
        when (reasonCameraMoved) {
            GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION -> {
                checkAddressState(latLng)
            }
            GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> {
                checkAddressState(latLng)
            }
        }
    }

    /**
     * Only INIT, a null state or any other unlisted state starts a coordinate lookup, and that
     * lookup does not move the map. For example, after a typed search posts AFTER_EDIT and
     * animates the camera, this check sees AFTER_EDIT and does not replace the result.
     */
    private fun checkAddressState(latLng: LatLng?) {
        when (addressState.value?.first) {
            RegisterAddressState.AFTER_EDIT -> {
            }
            RegisterAddressState.EDITING -> {
            }
            RegisterAddressState.SET -> {
            }
            else -> geoLocation(latLng, false)
        }
    }

    /**
     * Until a lookup returns, registerAddress is still the empty RegisterAddress created with the
     * view model.
     */
    fun init() {
        addressState.postValue(Pair(RegisterAddressState.INIT, registerAddress))
    }
}
