/*
 * Carries a license id and optional number between Android components by writing both into a
 * Parcel and rebuilding them through the companion creator.
 */
package de.lorneno.manager.entities

import android.os.Parcel
import android.os.Parcelable

data class License (
        /**
         * unique id
         */
        val id: Int= 0,

        /**
         * textfield with human readable identifier
         */
        val number: String? = null) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(number)
    }

    companion object CREATOR : Parcelable.Creator<License> {
        /**
         * Reads the int before the string, matching the order writeToParcel writes them; changing
         * the order on only one side would misread the fields.
         */
        override fun createFromParcel(parcel: Parcel): License {
            return License(
                    parcel.readInt(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<License?> {
            return arrayOfNulls(size)
        }
    }
}
