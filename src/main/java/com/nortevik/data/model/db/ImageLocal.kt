/*
 * Four non-null string variants of one image, compared by value.
 */
package com.nortevik.data.model.db

data class ImageLocal(
  val original: String,
  val preview: String,
  val x96: String,
  val x48: String,
)
