package com.nortevik.data.model.db

/** A row of user_rate: one of the user's rates, with its anime flattened into the same row. */
data class UserRateLocal(
  val id: Long,
  val score: Long,
  val status: String,
  val text: String,
  val episodes: Long,
  val chapters: Long,
  val volumes: Long,
  val textHTML: String,
  val rewatches: Long,
  val createdAtTimestamp: Long,
  val updatedAtTimestamp: Long,
  val anime: AnimeLocal?,
)
