package com.obvezo.salesdialer.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CampaignDialingDetails(
  @Json(name = "script") val script: List<CallScriptData>? = null,
  @Json(name = "mul_script") val mulScript: String? = null,
  @Json(name = "script_status") val scriptStatus: String? = null,
  @Json(name = "message") val message: String? = null,
  @Json(name = "cooloff_time") val coolOffTime: String? = null,
  @Json(name = "auto_dial") val autoDial: String? = null,
  @Json(name = "number_privacy") val numberPrivacy: String? = null,
  @Json(name = "recording") val recording: String? = null,
  @Json(name = "default_number") val defaultNumber: String? = null,
  @Json(name = "local_presence") val localPresence: String? = null,
  @Json(name = "timezone_calling") val timezoneCalling: String? = null,
  @Json(name = "name") val name: String? = null,
  @Json(name = "dialfrom") val dialFrom: String? = null,
  @Json(name = "call_reason") val callReason: String? = null,
  @Json(name = "calling_numbers") val callingNumbers: List<String>? = null,
  @Json(name = "status") val status: String? = null,
  @Json(name = "plan") val plan: String? = null
)
