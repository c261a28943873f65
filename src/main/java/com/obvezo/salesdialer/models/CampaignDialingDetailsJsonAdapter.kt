/*
 * Converts JSON objects to CampaignDialingDetails and back with Moshi, over 17 fixed keys.
 * fromJson maps each key to an index through the options table and reads the value with one of
 * three shared adapters. It also clears that key's bit in a mask. If all 17 bits end up cleared,
 * it calls the primary constructor. Otherwise it uses the Kotlin defaults constructor, found by
 * reflection and cached in constructorRef. toJson writes the same keys in the same order.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CampaignDialingDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CampaignDialingDetails>() {
  /**
   * Index n in this list is what selectName returns and maps to mask bit 1 shl n, from "script" at
   * 0x1 to "plan" at 0x10000; reordering these keys changes that mapping, so the when branches
   * must follow it.
   */
  private val options: Options =
      Options.of("script", "mul_script", "script_status", "message", "cooloff_time",
      "auto_dial", "number_privacy", "recording", "default_number", "local_presence",
      "timezone_calling", "name", "dialfrom", "call_reason", "calling_numbers", "status", "plan")

  /**
   * Reads and writes the "script" array; each element goes through whatever adapter Moshi supplies
   * for CallScriptData.
   */
  private val listOfCallScriptDataAdapter: JsonAdapter<List<CallScriptData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CallScriptData::class.java),
      emptySet(), "script")

  /**
   * Shared by all 15 String fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "mulScript")

  /**
   * Used only for calling_numbers.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "callingNumbers")

  /**
   * Set by the first fromJson call that finds a missing key and reused afterwards; Volatile makes
   * the stored reference visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<CampaignDialingDetails>? = null

  /**
   * Requires the reader to be at a JSON object and consumes it through its closing brace. A
   * missing key leaves its local null and its bit set, so the defaults constructor supplies that
   * property's default.
   */
  override fun fromJson(reader: JsonReader): CampaignDialingDetails {
    var script: List<CallScriptData>? = null
    // Each set bit marks a field that was not read from the JSON and keeps its default
    var mask0 = -1
    var mulScript: String? = null
    var scriptStatus: String? = null
    var message: String? = null
    var coolOffTime: String? = null
    var autoDial: String? = null
    var numberPrivacy: String? = null
    var recording: String? = null
    var defaultNumber: String? = null
    var localPresence: String? = null
    var timezoneCalling: String? = null
    var name: String? = null
    var dialFrom: String? = null
    var callReason: String? = null
    var callingNumbers: List<String>? = null
    var status: String? = null
    var plan: String? = null
    reader.beginObject()
    while (true) {
      if (!reader.hasNext())
      {
        reader.endObject()
        break
      }
      when (reader.selectName(options)) {
        -1 -> {
          // selectName does not consume an unmatched name, so the name and then its value are
          // skipped; unknown keys never fail the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null still clears the bit, so the null is kept instead of the
          // default; a duplicate key overwrites the earlier value.
          script = listOfCallScriptDataAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          mulScript = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          scriptStatus = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          message = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          coolOffTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          autoDial = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          numberPrivacy = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          recording = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          defaultNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          localPresence = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          timezoneCalling = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          dialFrom = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          callReason = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          callingNumbers = listOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          status = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          plan = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
      }
    }
    // All 17 fields were read, so the primary constructor can be used directly
    if (mask0 == -131072) {
      // Clearing bits 0 to 16 from -1 leaves 0xFFFE0000, which is -131072 as an Int.
      return CampaignDialingDetails(script, mulScript, scriptStatus, message, coolOffTime,
          autoDial, numberPrivacy, recording, defaultNumber, localPresence, timezoneCalling, name,
          dialFrom, callReason, callingNumbers, status, plan)
    } else {
      // Example: JSON that lacks only "plan" keeps bit 0x10000 set, so mask0 is -65536 and this
      // branch runs. The lookup lists the 17 property types, then an int for the mask and the
      // marker type.
      val localConstructorRef: Constructor<CampaignDialingDetails> = this.constructorRef
          ?: CampaignDialingDetails::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, List::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 selects which arguments the defaults constructor replaces with defaults; the final
      // null fills the marker parameter.
      return localConstructorRef.newInstance(script, mulScript, scriptStatus, message, coolOffTime,
          autoDial, numberPrivacy, recording, defaultNumber, localPresence, timezoneCalling, name,
          dialFrom, callReason, callingNumbers, status, plan, mask0, null)
    }
  }

  /**
   * 44 is the exact length of "GeneratedJsonAdapter(CampaignDialingDetails)": 21 + 22 + 1.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CampaignDialingDetails").append(')')
    }

    /**
     * A null value becomes a JSON null. Otherwise every key is written in options order. Null
     * properties go through nullValue, so the writer's serializeNulls setting decides whether
     * their keys appear.
     */
    override fun toJson(writer: JsonWriter, value: CampaignDialingDetails?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("script")
        listOfCallScriptDataAdapter.toJson(writer, value.script)
        writer.name("mul_script")
        stringAdapter.toJson(writer, value.mulScript)
        writer.name("script_status")
        stringAdapter.toJson(writer, value.scriptStatus)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("cooloff_time")
        stringAdapter.toJson(writer, value.coolOffTime)
        writer.name("auto_dial")
        stringAdapter.toJson(writer, value.autoDial)
        writer.name("number_privacy")
        stringAdapter.toJson(writer, value.numberPrivacy)
        writer.name("recording")
        stringAdapter.toJson(writer, value.recording)
        writer.name("default_number")
        stringAdapter.toJson(writer, value.defaultNumber)
        writer.name("local_presence")
        stringAdapter.toJson(writer, value.localPresence)
        writer.name("timezone_calling")
        stringAdapter.toJson(writer, value.timezoneCalling)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("dialfrom")
        stringAdapter.toJson(writer, value.dialFrom)
        writer.name("call_reason")
        stringAdapter.toJson(writer, value.callReason)
        writer.name("calling_numbers")
        listOfStringAdapter.toJson(writer, value.callingNumbers)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("plan")
        stringAdapter.toJson(writer, value.plan)
        writer.endObject()
    }
}
