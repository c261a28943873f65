/*
 * Converts between CallLogModel and a JSON object of eight nullable string keys. fromJson collects
 * the values by option index and passes them by position to the constructor, which also fills
 * derived properties such as name and duration. toJson writes only the eight constructor-backed
 * properties, so the derived ones never appear in the output. Moshi finds this class by its name
 * because CallLogModel is marked generateAdapter = true.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CallLogModelJsonAdapter(moshi: Moshi) : JsonAdapter<CallLogModel>() {
    /**
     * The elapsed-time key here is "timeelapsed", without the underscore used in the call details
     * JSON. Its index 7 must stay matched to the last branch in fromJson.
     */
    private val options: Options = Options.of(
            "client_number", "call_id", "contact_id", "client_name", "campaign_number",
            "campaign_name", "time_ago_val", "timeelapsed")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "clientNumber")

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
                    // skipValue drops the whole value, nested objects included, once skipName has
                    // consumed the key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON value of 90 under "timeelapsed" is read as "90" and also becomes duration through
        // the constructor.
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

    override fun toJson(writer: JsonWriter, value: CallLogModel?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("client_number")
        stringAdapter.toJson(writer, value.clientNumber)
        writer.name("call_id")
        stringAdapter.toJson(writer, value.callId)
        writer.name("contact_id")
        stringAdapter.toJson(writer, value.contactId)
        writer.name("client_name")
        stringAdapter.toJson(writer, value.clientName)
        writer.name("campaign_number")
        stringAdapter.toJson(writer, value.campaignNumber)
        writer.name("campaign_name")
        stringAdapter.toJson(writer, value.campaignName)
        writer.name("time_ago_val")
        stringAdapter.toJson(writer, value.timeAgoVal)
        writer.name("timeelapsed")
        stringAdapter.toJson(writer, value.timeElapsed)
        writer.endObject()
    }
}
