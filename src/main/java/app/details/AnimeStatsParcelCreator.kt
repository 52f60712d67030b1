/*
 * Recreates the anime stats transfer model from a parcel by reading a string and then an int, an
 * order that must match how the fields were written.
 */
package app.details

import android.os.Parcel
import android.os.Parcelable
import com.nortevik.presentation.features.details.AnimeStatsTransferModel

class AnimeStatsParcelCreator : Parcelable.Creator<AnimeStatsTransferModel> {
    override fun createFromParcel(parcel: Parcel): AnimeStatsTransferModel =
        AnimeStatsTransferModel(parcel.readString(), parcel.readInt())

    override fun newArray(size: Int): Array<AnimeStatsTransferModel?> = arrayOfNulls(size)
}
