/*
 * Reads and writes CallDispositionItemData as a JSON object with the keys "id" and "disposition",
 * both nullable strings. The data class is marked generateAdapter = true, so Moshi locates this
 * class by its name and package and calls its Moshi constructor; renaming or moving it breaks that
 * lookup.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CallDispositionItemDataJsonAdapter(moshi: Moshi) : JsonAdapter<CallDispositionItemData>() {
    private val options: Options = Options.of(
            "id", "disposition"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    override fun fromJson(reader: JsonReader): CallDispositionItemData {
        var id: String? = null
        var dispositionText: String? = null
        // Both locals start null, so a missing key yields a null property.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> dispositionText = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CallDispositionItemData(
                id,
                dispositionText)
    }

    override fun toString(): String = "GeneratedJsonAdapter(CallDispositionItemData)"

    override fun toJson(writer: JsonWriter, value: CallDispositionItemData?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("disposition")
        // The property dispositionText goes out under "disposition", the key at index 1 of
        // options, so output reads back through fromJson.
        stringAdapter.toJson(writer, value.dispositionText)
        writer.endObject()
    }
}
