package com.obvezo.salesdialer.models

import com.google.android.gms.internal.measurement.E1_2
import e5.JsonAdapter
import e5.JsonReader
import e5.Moshi

class CallDispositionItemDataJsonAdapter(moshi: Moshi) : JsonAdapter<CallDispositionItemData>() {
    private val options: E1_2 = E1_2.s(
            "id", "disposition"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Both fields are optional. Missing keys yield nulls, unknown keys are skipped, and an empty
     * object gives an item with both fields null.
     */
    override fun fromJson(reader: JsonReader): CallDispositionItemData {
        var id: String? = null
        var dispositionText: String? = null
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
}
