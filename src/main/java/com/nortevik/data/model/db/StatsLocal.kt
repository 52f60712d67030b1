/*
 * Name and integer value pair, used in AccountLocal's scores and types lists.
 */
package com.nortevik.data.model.db

data class StatsLocal(
  val name: String,
  val value: Int,
)
