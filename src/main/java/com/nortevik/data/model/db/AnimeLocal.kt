/*
 * Anime record; image is nullable, while air and release dates are kept as Long timestamps.
 */
package com.nortevik.data.model.db

data class AnimeLocal(
  val id: Long,
  val name: String,
  val russian: String,
  val image: ImageLocal?,
  val url: String,
  val kind: String,
  val score: Float,
  val status: String,
  val episodes: Int,
  val episodesAired: Int,
  val airedOnTimestamp: Long,
  val releasedOnTimestamp: Long,
)
