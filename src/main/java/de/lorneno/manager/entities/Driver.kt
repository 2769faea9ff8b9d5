/*
 * Driver record that can be passed through an Android Parcel. writeToParcel writes the fields in a
 * fixed order, and CREATOR reads them back in that same order, so the two must always change
 * together. The license is preceded by an int marker, 0 when absent and 1 when present. The birth
 * date goes through Java serialization.
 */
package de.lorneno.manager.entities

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

data class Driver(
    val id: Int = 0,
    val href: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val namePrefix: String? = null,
    val addressTitle: String? = null,
    val license: License? = null,
    val birthName: String? = null,
    val dayOfBirth: DateTime? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Driver> = object : Parcelable.Creator<Driver> {
            // Reads fields in exactly the order writeToParcel wrote them; any mismatch shifts
            // every later value.
            override fun createFromParcel(parcel: Parcel) = Driver(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == NULL) null else License.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readSerializable() as DateTime?
            )

            override fun newArray(size: Int): Array<Driver?> = arrayOfNulls(size)
        }

        /**
         * Marker written for a missing license; on reading, any other int means a license follows.
         */
        private const val NULL = 0
    }

    override fun writeToParcel(dst: Parcel, flags: Int) = with(dst) {
        writeInt(id)
        writeString(href)
        writeString(firstName)
        writeString(lastName)
        writeString(namePrefix)
        writeString(addressTitle)

        license.let {
            if (it == null) dst.writeInt(NULL)
            else {
                dst.writeInt(1)
                it.writeToParcel(dst, flags)
            }
        }

        writeString(birthName)
        writeSerializable(dayOfBirth)
    }

    override fun describeContents() = 0
}
