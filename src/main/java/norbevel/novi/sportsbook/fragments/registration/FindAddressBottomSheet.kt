/*
 * Lets the user pick a registration address on a map: from the device location, by moving the map
 * or dragging its marker, or by editing the address text. Location results, camera stops and
 * marker drags go to FindAddressViewModel. Between onResume and onPause the fragment observes
 * three view model states: address, map and search. The address state sets the button look and the
 * shown text, and decides when to return a RegisterAddress through the callback stored by
 * newInstance and dismiss. The map is a SupportMapFragment found in the host activity, and
 * onDestroyView removes it from there.
 */
package norbevel.novi.sportsbook.fragments.registration

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.DialogFindAddressBinding
import norbevel.novi.sportsbook.models.enums.RegisterAddressState
import norbevel.novi.sportsbook.ui.viewmodels.registration.FindAddressViewModel
import norbevel.novi.sportsbook.ui.views.ErrorOnAddress
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import novi.norbevel.library.account.models.registration.RegisterAddress
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment is itself the map, focus, camera and marker listener, so each registration below
 * passes this.
 */
class FindAddressBottomSheet : BottomSheetDialogFragment(), OnMapReadyCallback,
    View.OnFocusChangeListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnMarkerDragListener {

    private var address: String? = null
    private var binding: DialogFindAddressBinding? = null
    private var map: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null
    /**
     * Reason from the latest onCameraMoveStarted, null until the camera has moved once;
     * onCameraIdle reads it to decide on a marker and also passes it to the view model.
     */
    private var reasonCameraMoved: Int? = null
    private val viewModel: FindAddressViewModel by viewModel()
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Used for both the move to the device location and the animation to positions from the map
     * state.
     */
    private var zoomLevel = 19.0f
    private var locationCallback: LocationCallback? = null
    /**
     * Request code sent with the fine location permission request.
     */
    private val locationRequestCode = 291
    /**
     * Rebuilt by each permitted updateUserLocation call and kept so the location callback and
     * onPause can remove updates.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null

    companion object {
        const val TAG = "FindAddressSheet.TAG"
        const val ARG_ΑDDRESS = "ADDRESS"
        /**
         * Held in the companion object, so every instance shares it and each newInstance call
         * replaces it. It is invoked with (address, false) on the SET state and with (null, true)
         * when no address is found.
         */
        private var onRegisterAddressCallback: ((registerAddress: RegisterAddress?, addressRegistered: Boolean) -> Unit)? = null

        @JvmStatic
        fun newInstance(event: String?, addressCallBack: (registerAddress: RegisterAddress?, addressRegistered: Boolean) -> Unit): FindAddressBottomSheet {
            val fragment = FindAddressBottomSheet()
            val args = Bundle()
            args.putString(ARG_ΑDDRESS, event)
            fragment.arguments = args
            onRegisterAddressCallback = addressCallBack
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.address = arguments?.getString(ARG_ΑDDRESS)
        // The style must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

        // Built once so the same callback instance is used to request and to remove location
        // updates.
        initLocationCallback()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DialogFindAddressBinding.inflate(layoutInflater, container, false)
        // This searches the activity's fragment manager, not the child one. The non-null cast
        // throws if no SupportMapFragment with id map is there.
        mapFragment = activity?.supportFragmentManager?.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment?.getMapAsync(this)

        // On show, the parent of the root is the sheet container; its behavior is fully expanded
        // and given the callback that stops dragging.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val parentLayout = binding?.root?.parent as View
            this.bottomSheetBehavior = BottomSheetBehavior.from(parentLayout)
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior?.addBottomSheetCallback(bottomSheetBehaviorCallback)
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kept unfocusable so a tap does not open the keyboard until the edit icon is pressed.
        binding?.editext?.isFocusable = false

        binding?.let { safeBinding ->
            safeBinding.editAddressImage.setOnClickListener {
                // Making the field focusable and requesting focus fires onFocusChange, which hides
                // the icon and shows the keyboard; the cursor is then put at the end of the text.
                safeBinding.editext.isFocusable = true
                safeBinding.editext.isFocusableInTouchMode = true
                safeBinding.editext.requestFocus()

                val text = safeBinding.editext.text.toString()
                safeBinding.editext.setSelection(text.length)
                viewModel.postEditing(text)
            }

            safeBinding.editext.onFocusChangeListener = this

            safeBinding.doneBtn.setOnClickListener {
                val address = safeBinding.editext.text.toString()
                // Empty text is ignored; otherwise the text goes to the view model and the field
                // is locked again.
                if (address.isEmpty()) return@setOnClickListener
                viewModel.postAddress(address)
                safeBinding.editext.isFocusable = false
            }

            safeBinding.myLocationBtn.setOnClickListener {
                updateUserLocation()
            }

            safeBinding.dismiss.setSafeOnClickListener {
                safeDismiss()
            }
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding?.editAddressImage?.visibility = View.GONE
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        } else {
            binding?.editAddressImage?.visibility = View.VISIBLE
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        // Bottom padding of 150 dp moves the map's centre, and so the camera target read in
        // onCameraIdle, into the area above the padding.
        view?.dpToPx(150f)?.let {
            map?.setPadding(0, 0, 0, it)
        }

        map?.setOnCameraIdleListener(this)
        map?.setOnCameraMoveStartedListener(this)
        map?.setOnMarkerDragListener(this)

        // The first location request waits for the map so the callback has a map to move.
        updateUserLocation()
    }

    /**
     * Without fine location permission this only asks for it and requests nothing. With it, a new
     * client requests high-accuracy updates on the main looper. It returns early if the callback
     * has not been built.
     */
    private fun updateUserLocation() {
        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        val permission = context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) }
        if (permission != PackageManager.PERMISSION_GRANTED) {
            activity?.let { safeActivity ->
                ActivityCompat.requestPermissions(safeActivity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    locationRequestCode)
            }
        } else {
            fusedLocationClient = activity?.let { safeActivity ->
                LocationServices.getFusedLocationProviderClient(safeActivity) }
            fusedLocationClient?.requestLocationUpdates(locationRequest, locationCallback ?: return, Looper.getMainLooper())
        }
    }

    private fun initLocationCallback() {
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                if (locationResult == null) {
                    return
                }

                // The view model is reset on every result, before the camera moves.
                viewModel.init()

                val latitude = locationResult.lastLocation?.latitude
                val longitude = locationResult.lastLocation?.longitude

                if (latitude != null && longitude != null){
                    val latLng = LatLng(latitude, longitude)
                    map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel))

                    // remove location update to stop it
                    fusedLocationClient?.removeLocationUpdates(this)
                }
            }
        }
    }

    /**
     * clear removes all earlier markers, so the map shows one draggable marker. Its icon is null
     * if there is no context.
     */
    private fun putMarker(latLng: LatLng) {
        val markerOptions = MarkerOptions()
            .position(latLng)
            .icon(bitmapFromVector(R.drawable.ic_map_marker))
            .draggable(true)
        map?.clear()
        map?.addMarker(markerOptions)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Observation and the sheet callback are released here as well as in onPause. The map
        // fragment is removed from the activity so it does not outlive the sheet.
        viewModel.stopObservation(this)
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetBehaviorCallback)
        mapFragment?.let {
            activity?.supportFragmentManager?.beginTransaction()?.remove(it)?.commit()
        }
        mapFragment = null
        binding = null
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopObservation(this)
        // Updates are not restarted in onResume; a new request comes only from the location button
        // or onMapReady.
        locationCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
    }

    override fun onResume() {
        super.onResume()

        // Each emission is a pair of state and RegisterAddress. The spinner is hidden first, and
        // success == false shows the error view instead of handling the state.
        viewModel.observeAddressState(this){
            val (state, registerAddress) = it

            progressState(false)

            if (registerAddress.success == false){
                ErrorOnAddress(context, actionNoAddressFound).show(requireView())
            } else {

                // INIT and AFTER_EDIT are handled the same way. EDITING only restyles the button.
                // Other states do nothing.
                when (state) {
                    RegisterAddressState.INIT -> {
                        setButtonInit()
                        displayAddress(registerAddress)
                    }
                    RegisterAddressState.EDITING -> {
                        setButtonEditing()
                    }
                    RegisterAddressState.SET -> {
                        // Returns the chosen address with false, then closes the sheet.
                        onRegisterAddressCallback?.invoke(registerAddress, false)
                        safeDismiss()
                    }
                    RegisterAddressState.AFTER_EDIT -> {
                        setButtonInit()
                        displayAddress(registerAddress)
                    }
                    else -> {}
                }
            }

        }
        // The animation ends in onCameraIdle, which places a marker for this non-gesture move.
        viewModel.observeMapState(this){ latLng ->
            map?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel))
        }
        viewModel.observeSearchState(this){ value ->
            progressState(value)
        }
    }

    private fun displayAddress(registerAddress: RegisterAddress){
        // Joins five parts with single spaces, and missing parts become empty. For example,
        // address "Main St" and number "5" with the rest null gives "Main St 5" followed by three
        // spaces.
        binding?.editext?.let { editText ->
            val addressComponent = registerAddress.addressComponent
            val address = addressComponent?.address ?: ""
            val streetNumber = addressComponent?.streetNumber ?: ""
            val city = addressComponent?.city ?: ""
            val postCode = addressComponent?.postCode ?: ""
            val country = addressComponent?.country ?: ""
            editText.setText(String.format("%s %s %s %s %s", address, streetNumber, city, postCode, country))
        }
    }

    /**
     * Passed to ErrorOnAddress; it reports no address (null, true) and closes the sheet.
     */
    private var actionNoAddressFound: (() -> Unit) = {
        onRegisterAddressCallback?.invoke(null, true)
        safeDismiss()
    }

    /**
     * Both button setters use the white_light text colour; they differ only in background and
     * label.
     */
    private fun setButtonInit(){
        binding?.doneBtn?.let { doneBtn ->
            doneBtn.setBackgroundResource(R.drawable.selector_next_register)
            doneBtn.text = getString(R.string.confirm)
        }

        activity?.let { safeActivity ->
            val colorPrimary = ContextCompat.getColor(safeActivity, R.color.white_light)
            binding?.doneBtn?.setTextColor(colorPrimary)
        }
    }

    private fun setButtonEditing(){
        binding?.doneBtn?.let { doneBtn ->
            doneBtn.setBackgroundResource(R.drawable.deposit_btn_background)
            doneBtn.text = getString(R.string.save_changes)
        }

        activity?.let { safeActivity ->
            val colorPrimary = ContextCompat.getColor(safeActivity, R.color.white_light)
            binding?.doneBtn?.setTextColor(colorPrimary)
        }
    }

    /**
     * INVISIBLE keeps the space of the hidden view, so the icon and spinner swap without moving
     * the layout.
     */
    private fun progressState(isProgressVisible: Boolean){
        if (isProgressVisible){
            binding?.editAddressImage?.visibility = View.INVISIBLE
            binding?.progressBar?.visibility = View.VISIBLE
        } else {
            binding?.editAddressImage?.visibility = View.VISIBLE
            binding?.progressBar?.visibility = View.INVISIBLE
        }
    }

    private fun bitmapFromVector(vectorResId: Int): BitmapDescriptor? {
        // Returns null when the fragment has no context.
        val vectorDrawable = context?.let { ContextCompat.getDrawable(it, vectorResId) } ?: return null

        // The vector is drawn at its intrinsic size; a 24 by 32 drawable gives a 24 by 32
        // ARGB_8888 bitmap.
        vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * A marker is placed only after moves that are not user gestures, including when no move
     * reason has been seen yet. The target and reason go to the view model in every case.
     */
    override fun onCameraIdle() {
        val latLng = map?.cameraPosition?.target

        // if not on gesture
        if (reasonCameraMoved != GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE){
            latLng?.let { putMarker(it) }
        }

        viewModel.performNewLatLngAction(reasonCameraMoved, latLng)
    }

    override fun onCameraMoveStarted(reason: Int) {
        reasonCameraMoved = reason
    }

    /**
     * The dropped marker position goes to geoLocation with true.
     */
    override fun onMarkerDragEnd(marker: Marker) {
        val lng = marker?.position
        viewModel.geoLocation(lng, true)
    }

    override fun onMarkerDrag(marker: Marker) {}

    override fun onMarkerDragStart(marker: Marker) {}

    /**
     * Any drag of the sheet is snapped back to expanded, so the sheet closes only through the
     * dismiss button or the result states.
     */
    private var bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

}
