package com.obvezo.salesdialer.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * scriptText is a var, so it can be replaced after parsing. The delta JSON is held as a raw string
 * and is not parsed into structure here.
 */
@JsonClass(generateAdapter = true)
data class CallScriptData(
        @JvmField
        @Json(name = "script_id") val scriptId: String? = null,
        @JvmField
        @Json(name = "script_name") val scriptName: String? = null,
        @JvmField
        @Json(name = "script_text") var scriptText: String? = null,
        @JvmField
        @Json(name = "script_delta_json_text") val scriptDeltaJsonString: String? = null
) {
    /** The name under the name the call script row binding reads it by. */
    @JvmField val title: String? = scriptName
}
