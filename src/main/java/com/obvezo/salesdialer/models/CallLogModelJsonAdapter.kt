package com.obvezo.salesdialer.models

import com.google.android.gms.internal.measurement.E1_2
import e5.JsonAdapter
import e5.JsonReader
import e5.Moshi

class CallLogModelJsonAdapter(moshi: Moshi) : JsonAdapter<CallLogModel>() {
    private val options: E1_2 = E1_2.s(
            "client_number", "call_id", "contact_id", "client_name", "campaign_number",
            "campaign_name", "time_ago_val", "timeelapsed")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "clientNumber")

    /**
     * Builds a CallLogModel from one JSON object. Absent keys stay null, unknown keys are skipped,
     * and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CallLogModel {
        var clientNumber: String? = null
        var callId: String? = null
        var contactId: String? = null
        var clientName: String? = null
        var campaignNumber: String? = null
        var campaignName: String? = null
        var timeAgoVal: String? = null
        var timeElapsed: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> clientNumber = stringAdapter.fromJson(reader)
                1 -> callId = stringAdapter.fromJson(reader)
                2 -> contactId = stringAdapter.fromJson(reader)
                3 -> clientName = stringAdapter.fromJson(reader)
                4 -> campaignNumber = stringAdapter.fromJson(reader)
                5 -> campaignName = stringAdapter.fromJson(reader)
                6 -> timeAgoVal = stringAdapter.fromJson(reader)
                7 -> timeElapsed = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional, so any reordering of CallLogModel's constructor needs the same
        // change here.
        return CallLogModel(
                clientNumber,
                callId,
                contactId,
                clientName,
                campaignNumber,
                campaignName,
                timeAgoVal,
                timeElapsed)
    }

    override fun toString(): String = "GeneratedJsonAdapter(CallLogModel)"
}
