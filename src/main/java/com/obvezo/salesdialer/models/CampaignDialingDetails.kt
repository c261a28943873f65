/*
 * Holds campaign dialing settings read from JSON, mostly as strings, plus a script list and a list
 * of calling numbers; every property defaults to null when its key is absent.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CampaignDialingDetails(
  @JvmField
  @Json(name = "script") val script: List<CallScriptData>? = null,
  @JvmField
  @Json(name = "mul_script") val mulScript: String? = null,
  @JvmField
  @Json(name = "script_status") val scriptStatus: String? = null,
  @JvmField
  @Json(name = "message") val message: String? = null,
  @JvmField
  @Json(name = "cooloff_time") val coolOffTime: String? = null,
  @JvmField
  @Json(name = "auto_dial") val autoDial: String? = null,
  @JvmField
  @Json(name = "number_privacy") val numberPrivacy: String? = null,
  @JvmField
  @Json(name = "recording") val recording: String? = null,
  @JvmField
  @Json(name = "default_number") val defaultNumber: String? = null,
  @JvmField
  @Json(name = "local_presence") val localPresence: String? = null,
  @JvmField
  @Json(name = "timezone_calling") val timezoneCalling: String? = null,
  @JvmField
  @Json(name = "name") val name: String? = null,
  @JvmField
  @Json(name = "dialfrom") val dialFrom: String? = null,
  @JvmField
  @Json(name = "call_reason") val callReason: String? = null,
  @JvmField
  @Json(name = "calling_numbers") val callingNumbers: List<String>? = null,
  @JvmField
  @Json(name = "status") val status: String? = null,
  @JvmField
  @Json(name = "plan") val plan: String? = null
)
