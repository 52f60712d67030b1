package com.nortevik.presentation.features.details

import android.os.Parcel
import android.os.Parcelable
import app.details.AnimeStatsParcelCreator
import com.squareup.moshi.Json

/** One row of an anime's stats: a score or a status, and how many rates have it. */
class AnimeStatsTransferModel(@Json(name = "name") val name: String?, @Json(name = "value") val value: Int) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(value)
    }

    companion object {
        @JvmField
        val CREATOR = AnimeStatsParcelCreator()
    }
}

/** The anime's rates by score and by status. */
data class AnimeStatsRemote(
    @Json(name = "rates_scores_stats") val scores: List<AnimeStatsTransferModel> = emptyList(),
    @Json(name = "rates_statuses_stats") val statuses: List<AnimeStatsTransferModel> = emptyList(),
)
