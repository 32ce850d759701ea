/*
 * Holds a country as an ISO code plus a display name, built directly, from an alpha-3 code with a
 * locale-derived name, or from a Parcel. Equality needs both code and name to match. Ordering
 * compares only names, using the default locale's collation, so two countries that sort as equal
 * can still be unequal.
 */
package com.ixrerex.core.data.country

import android.os.Parcel
import android.os.Parcelable
import com.ixrerex.sdk.util.IsoCountryConverter
import java.io.Serializable
import java.text.Collator
import java.util.Locale
import ixrerex.core.HashCombiner

class Country(isoCode: String, name: String) : Comparable<Country>, Parcelable, Serializable {
    var isoCode: String = isoCode
    var name: String = name

    /**
     * Sets the iso code and the name.
     * If the name is empty, the iso code will be used as the name.
     */
    fun setIsoCodeAndName(iso: String, name: String) {
        isoCode = iso
        this.name = if (name == "") {
            isoCode
        } else {
            name
        }
    }

    /**
     * A code not exactly three characters long, or one with no alpha-2 match, gives an empty
     * alpha-2 lookup. The stored isoCode is always the given value. If the display name comes back
     * empty, setIsoCodeAndName falls back to that code. With localize false the name is in
     * English, otherwise in the default locale.
     */
    @JvmOverloads
    constructor(iso3Code: String, localize: Boolean = true) : this("", "") {
        val iso2: String
        iso2 = if (iso3Code.length != 3) {
            ""
        } else {
            IsoCountryConverter.convertToAlpha2(iso3Code) ?: ""
        }
        if (localize) {
            val displayName = Locale("", iso2).displayCountry
            setIsoCodeAndName(iso3Code, displayName)
        } else {
            val displayName = Locale("", iso2).getDisplayCountry(Locale.ENGLISH)
            setIsoCodeAndName(iso3Code, displayName)
        }
    }

    /**
     * Parcelable
     */
    constructor(parcel: Parcel) : this("", "") {
        // Reads in the order writeToParcel writes, code then name, and turns a null read into an
        // empty string.
        isoCode = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(isoCode)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (other is Country) {
            return other.name == name && other.isoCode == isoCode
        }
        return false
    }

    override fun hashCode(): Int {
        return HashCombiner.combineStringHash(name, 31, 31) + isoCode.hashCode()
    }

    override fun toString(): String {
        return String.format("%s (%s)", name, isoCode)
    }

    /**
     * Gets a new collator on each call and ignores isoCode.
     */
    override fun compareTo(other: Country): Int {
        return Collator.getInstance().getCollationKey(this.name).compareTo(
            Collator.getInstance().getCollationKey(
                other.name
            )
        )
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Country> {
            override fun createFromParcel(source: Parcel): Country {
                return Country(source)
            }

            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }
        }
    }


}
