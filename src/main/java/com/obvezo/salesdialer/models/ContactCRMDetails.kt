/*
 * Holds a contact's name, profile URL and image URL, read from the JSON keys name, profileurl and
 * image; each is null when absent.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactCRMDetails(
  @JvmField
  @Json(name = "name") val name: String? = null,
  @JvmField
  @Json(name = "profileurl") val profileUrl: String? = null,
  @JvmField
  @Json(name = "image") val imageUrl: String? = null
)
