package com.obvezo.salesdialer.models

import com.google.android.gms.internal.measurement.E1_2
import e5.JsonAdapter
import e5.JsonReader
import e5.Moshi

class CallScriptDataJsonAdapter(moshi: Moshi) : JsonAdapter<CallScriptData>() {
    /**
     * Position 3 is "script_delta_json_text", which fills the property scriptDeltaJsonString. The
     * name list and the branch numbers must stay in step.
     */
    private val options: E1_2 = E1_2.s(
            "script_id", "script_name", "script_text", "script_delta_json_text"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "scriptId")

    /**
     * Missing keys stay null and unknown keys are skipped. The delta text is read as a plain
     * string value like the other three fields.
     */
    override fun fromJson(reader: JsonReader): CallScriptData {
        var scriptId: String? = null
        var scriptName: String? = null
        var scriptText: String? = null
        var scriptDeltaJsonText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> scriptId = stringAdapter.fromJson(reader)
                1 -> scriptName = stringAdapter.fromJson(reader)
                2 -> scriptText = stringAdapter.fromJson(reader)
                3 -> scriptDeltaJsonText = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CallScriptData(
                scriptId,
                scriptName,
                scriptText,
                scriptDeltaJsonText)
    }

    override fun toString(): String = "GeneratedJsonAdapter(CallScriptData)"
}
