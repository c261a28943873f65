/*
 * Converts between CallScriptData and a JSON object with four nullable string keys. Each key is
 * read by its option index and written back in the same order. The title property, derived from
 * the script name in the constructor, is neither read nor written. toJson reads the properties at
 * call time, so if scriptText is reassigned after parsing, the new text is what gets written.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CallScriptDataJsonAdapter(moshi: Moshi) : JsonAdapter<CallScriptData>() {
    private val options: Options = Options.of(
            "script_id", "script_name", "script_text", "script_delta_json_text"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "scriptId")

    override fun fromJson(reader: JsonReader): CallScriptData {
        var scriptId: String? = null
        var scriptName: String? = null
        var scriptText: String? = null
        // This local fills the property scriptDeltaJsonString under "script_delta_json_text". The
        // delta is carried as a plain string and is not parsed here.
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
        // The arguments are positional: the third is scriptText and the fourth is the delta
        // string, matching the constructor order.
        return CallScriptData(
                scriptId,
                scriptName,
                scriptText,
                scriptDeltaJsonText)
    }

    override fun toString(): String = "GeneratedJsonAdapter(CallScriptData)"

    override fun toJson(writer: JsonWriter, value: CallScriptData?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("script_id")
        stringAdapter.toJson(writer, value.scriptId)
        writer.name("script_name")
        stringAdapter.toJson(writer, value.scriptName)
        writer.name("script_text")
        stringAdapter.toJson(writer, value.scriptText)
        writer.name("script_delta_json_text")
        stringAdapter.toJson(writer, value.scriptDeltaJsonString)
        writer.endObject()
    }
}
