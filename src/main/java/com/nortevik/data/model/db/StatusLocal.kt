/*
 * Status entry held in AccountLocal.anime; equality compares all five fields.
 */
package com.nortevik.data.model.db

data class StatusLocal(
  val statusId: Long,
  val groupedId: String,
  val name: String,
  val size: Long,
  val type: String,
)
