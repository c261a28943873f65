/*
 * Parses and writes DashboardData, where all nine properties are required strings. fromJson reads
 * keys in any order into nullable locals and skips unknown ones. A key whose value is JSON null
 * fails at once, and a key still unset after the object closes fails when the constructor
 * arguments are built. With no defaults to fill, it needs no bitmask and no reflective
 * constructor. toJson writes the nine keys in a fixed order under their JSON names.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util


/**
 * ```kotlin
 * // JsonAdapter for DashboardData (generated).
 * ```
 */
public class DashboardDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<DashboardData>() {
  /**
   * A key's position in this list is the number selectName returns and picks the branch in
   * fromJson that handles it.
   */
  private val options: Options = Options.of("user_name", "email",
      "index", "camp_count", "total_con", "ans_calls", "minutes_sum", "total_calls", "vm_drops")

  /**
   * One String adapter serves all nine fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userName")

  override fun fromJson(reader: JsonReader): DashboardData {
    var userName: String? = null
    var email: String? = null
    var successIndex: String? = null
    var campaigns: String? = null
    var contactsCalled: String? = null
    var answeredCalls: String? = null
    var outboundMinutes: String? = null
    var dialedCalls: String? = null
    var voicemailDrops: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Util.unexpectedNull builds a JsonDataException that names the property, the JSON key and
        // the reader path, so {"user_name": null} fails here instead of at the end.
        0 -> {
          // userName
          userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
              "user_name", reader)
        }
        1 -> {
          // email
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
        }
        2 -> {
          // successIndex
          successIndex = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("successIndex", "index", reader)
        }
        3 -> {
          // campaigns
          campaigns = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("campaigns", "camp_count", reader)
        }
        4 -> {
          // contactsCalled
          contactsCalled = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("contactsCalled", "total_con", reader)
        }
        5 -> {
          // answeredCalls
          answeredCalls = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("answeredCalls", "ans_calls", reader)
        }
        6 -> {
          // outboundMinutes
          outboundMinutes = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("outboundMinutes", "minutes_sum", reader)
        }
        7 -> {
          // dialedCalls
          dialedCalls = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("dialedCalls", "total_calls", reader)
        }
        8 -> {
          // voicemailDrops
          voicemailDrops = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("voicemailDrops", "vm_drops", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped name first and then value, so extra keys do not stop parsing.
          reader.skipValue()
        }
      }
    }
    // Reached only after the closing brace; a key that appears twice keeps its last value.
    reader.endObject()
    // Arguments are checked in parameter order, so the first absent key is the one reported: a
    // body lacking both "email" and "vm_drops" fails naming "email".
    return DashboardData(
        userName = userName ?: throw Util.missingProperty("userName", "user_name", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        successIndex = successIndex ?: throw Util.missingProperty("successIndex", "index",
            reader),
        campaigns = campaigns ?: throw Util.missingProperty("campaigns", "camp_count", reader),
        contactsCalled = contactsCalled ?: throw Util.missingProperty("contactsCalled",
            "total_con", reader),
        answeredCalls = answeredCalls ?: throw Util.missingProperty("answeredCalls",
            "ans_calls", reader),
        outboundMinutes = outboundMinutes ?: throw Util.missingProperty("outboundMinutes",
            "minutes_sum", reader),
        dialedCalls = dialedCalls ?: throw Util.missingProperty("dialedCalls", "total_calls",
            reader),
        voicemailDrops = voicemailDrops ?: throw Util.missingProperty("voicemailDrops",
            "vm_drops", reader)
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(DashboardData)"

    /**
     * A null DashboardData is written as JSON null instead of an object.
     */
    override fun toJson(writer: JsonWriter, value: DashboardData?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // The keys match the names fromJson reads, so this output parses back into an equal
        // object.
        writer.beginObject()
        writer.name("user_name")
        stringAdapter.toJson(writer, value.userName)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("index")
        stringAdapter.toJson(writer, value.successIndex)
        writer.name("camp_count")
        stringAdapter.toJson(writer, value.campaigns)
        writer.name("total_con")
        stringAdapter.toJson(writer, value.contactsCalled)
        writer.name("ans_calls")
        stringAdapter.toJson(writer, value.answeredCalls)
        writer.name("minutes_sum")
        stringAdapter.toJson(writer, value.outboundMinutes)
        writer.name("total_calls")
        stringAdapter.toJson(writer, value.dialedCalls)
        writer.name("vm_drops")
        stringAdapter.toJson(writer, value.voicemailDrops)
        writer.endObject()
    }
}
