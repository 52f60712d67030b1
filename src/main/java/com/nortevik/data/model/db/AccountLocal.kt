/*
 * Account profile record; its three list fields are nullable and default to null when omitted.
 */
package com.nortevik.data.model.db

data class AccountLocal(
  val id: Long,
  val nickname: String,
  val avatar: String,
  val lastOnline: String,
  val name: String,
  val sex: String,
  val anime: List<StatusLocal>? = null,
  val scores: List<StatsLocal>? = null,
  val types: List<StatsLocal>? = null,
)
