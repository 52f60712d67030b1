package userrate

import android.os.Parcel
import android.os.Parcelable

/** What the rate editor opens with: the anime's title and id, and its rate's id (null when it has none). */
data class UserRateParams(val title: String, val contentId: Long, val rateId: Long?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeLong(contentId)
        dest.writeValue(rateId)
    }

    companion object CREATOR : Parcelable.Creator<UserRateParams> {
        override fun createFromParcel(source: Parcel) =
            UserRateParams(source.readString().orEmpty(), source.readLong(), source.readValue(null) as Long?)

        override fun newArray(size: Int) = arrayOfNulls<UserRateParams>(size)
    }
}
