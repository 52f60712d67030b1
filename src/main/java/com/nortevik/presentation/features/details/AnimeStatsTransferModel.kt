package com.nortevik.presentation.features.details

import android.os.Parcel
import android.os.Parcelable
import app.details.AnimeStatsParcelCreator
import serialization.JsonName

/** One row of an anime's stats: a score or a status, and how many rates have it. */
class AnimeStatsTransferModel(@JsonName(name = "name") val name: String?, @JsonName(name = "value") val value: Int) : Parcelable {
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
    @JsonName(name = "rates_scores_stats") val scores: List<AnimeStatsTransferModel> = emptyList(),
    @JsonName(name = "rates_statuses_stats") val statuses: List<AnimeStatsTransferModel> = emptyList(),
)
