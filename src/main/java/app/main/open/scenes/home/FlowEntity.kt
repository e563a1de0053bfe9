package app.main.open.scenes.home

import android.os.Parcel
import android.os.Parcelable
import com.cleaner.feature.popup.scene.PopupEntity

/** What a step flow is about: the popup entity under the step flow's names. */
class FlowEntity(tag: String, title: String, summary: String) : PopupEntity(tag, title, summary) {

    fun tag(): String = id()

    companion object CREATOR : Parcelable.Creator<FlowEntity> {
        override fun createFromParcel(source: Parcel) =
            FlowEntity(source.readString()!!, source.readString()!!, source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<FlowEntity>(size)
    }
}
