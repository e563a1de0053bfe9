/*
 * Carries a popup flow's id, title and summary through a Parcel as three strings.
 */
package com.cleaner.feature.popup.scene

import android.os.Parcel
import android.os.Parcelable

/** What a popup flow is about: its id, title and summary. */
open class PopupEntity(private val id: String, val title: String, val summary: String) : Parcelable {

    fun id(): String = id

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(summary)
    }

    companion object CREATOR : Parcelable.Creator<PopupEntity> {
        /**
         * The read order must match the order in writeToParcel. The !! operator throws if any
         * string reads back as null.
         */
        override fun createFromParcel(source: Parcel) =
            PopupEntity(source.readString()!!, source.readString()!!, source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<PopupEntity>(size)
    }
}
