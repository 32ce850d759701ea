/*
 * Converts the single required navigation argument, maintenanceType, between a typed object and
 * either a Bundle or a SavedStateHandle, always under the key "maintenanceType". Writes store the
 * value as Parcelable if the class implements it, otherwise as Serializable. Reads accept either
 * form and cast back to MaintenanceType. Reads throw IllegalArgumentException when the key is
 * absent or maps to null. All four methods throw UnsupportedOperationException when the class is
 * neither. The check is made on the class, not the value, so every value of the type takes the
 * same branch.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType
import java.io.Serializable

data class MaintenancePageFragmentArgs(
  val maintenanceType: MaintenanceType,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as
    // Parcelable. An enum type that does not implement Parcelable takes the Serializable branch.
    if (Parcelable::class.java.isAssignableFrom(MaintenanceType::class.java)) {
      result.putParcelable("maintenanceType", this.maintenanceType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MaintenanceType::class.java)) {
      result.putSerializable("maintenanceType", this.maintenanceType as Serializable)
    } else {
      throw UnsupportedOperationException(MaintenanceType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same branch order as toBundle, so both paths store the value in the same form.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MaintenanceType::class.java)) {
      result.set("maintenanceType", this.maintenanceType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MaintenanceType::class.java)) {
      result.set("maintenanceType", this.maintenanceType as Serializable)
    } else {
      throw UnsupportedOperationException(MaintenanceType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MaintenancePageFragmentArgs {
      // The class loader lets app-defined Parcelable values be unmarshalled from the bundle.
      bundle.setClassLoader(MaintenancePageFragmentArgs::class.java.classLoader)
      val __maintenanceType : MaintenanceType?
      if (bundle.containsKey("maintenanceType")) {
        if (Parcelable::class.java.isAssignableFrom(MaintenanceType::class.java) ||
            Serializable::class.java.isAssignableFrom(MaintenanceType::class.java)) {
          // The unchecked cast throws ClassCastException if a non-null value of another type is
          // stored under the key.
          __maintenanceType = bundle.get("maintenanceType") as MaintenanceType?
        } else {
          throw UnsupportedOperationException(MaintenanceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present with a null value; this rejects that case separately from a
        // missing key.
        if (__maintenanceType == null) {
          throw IllegalArgumentException("Argument \"maintenanceType\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default, so a destination reached without this argument fails here.
        throw IllegalArgumentException("Required argument \"maintenanceType\" is missing and does not have an android:defaultValue")
      }
      return MaintenancePageFragmentArgs(__maintenanceType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MaintenancePageFragmentArgs {
      val __maintenanceType : MaintenanceType?
      if (savedStateHandle.contains("maintenanceType")) {
        if (Parcelable::class.java.isAssignableFrom(MaintenanceType::class.java) ||
            Serializable::class.java.isAssignableFrom(MaintenanceType::class.java)) {
          // Because contains was checked first, a null result here means a null value was stored,
          // not that the key is missing.
          __maintenanceType = savedStateHandle.get<MaintenanceType?>("maintenanceType")
        } else {
          throw UnsupportedOperationException(MaintenanceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__maintenanceType == null) {
          throw IllegalArgumentException("Argument \"maintenanceType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"maintenanceType\" is missing and does not have an android:defaultValue")
      }
      // The null checks above throw on null, so the value here is non-null and the constructor
      // takes it as MaintenanceType.
      return MaintenancePageFragmentArgs(__maintenanceType)
    }
  }
}
