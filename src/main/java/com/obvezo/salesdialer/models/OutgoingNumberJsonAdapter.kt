/*
 * Reads and writes OutgoingNumber as a JSON object keyed "id", "friendly_name", "countrycode" and
 * "callerid", each value going through one shared String adapter. fromJson marks in a bit mask
 * which of those names it met. When all four appear it calls the primary constructor; otherwise it
 * calls Kotlin's default-argument constructor, which is looked up once by reflection and cached.
 * numberId has no JSON name and is recomputed from id each time an instance is built.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OutgoingNumberJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OutgoingNumber>() {
  private val options: Options = Options.of("id", "friendly_name",
      "countrycode", "callerid")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Volatile so other threads see the cached constructor; a race between threads only repeats the
   * lookup.
   */
  @Volatile
  private var constructorOutgoingNumber: Constructor<OutgoingNumber>? = null

  override fun fromJson(reader: JsonReader): OutgoingNumber {
    reader.beginObject()
    var id: String? = null
    var friendlyName: String? = null
    var countryCode: String? = null
    var callerId: String? = null
    // Every bit starts set, and each name met clears its own bit, from bit 0 for "id" through bit
    // 3 for "callerid", even when its value is null. A repeated name keeps its last value.
    // Example: a body with only "id" and "callerid" leaves 0xfffffff6 rather than 0xfffffff0, so
    // the reflective branch runs.
    var mask0: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          friendlyName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          countryCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          callerId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffff0.toInt()) {
      OutgoingNumber(
        id = id,
        friendlyName = friendlyName,
        countryCode = countryCode,
        callerId = callerId
      )
    } else {
      // Some fields were absent: the synthetic constructor applies their defaults.
      val localConstructor: Constructor<OutgoingNumber> = constructorOutgoingNumber ?:
          OutgoingNumber::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorOutgoingNumber = it}
      localConstructor.newInstance(
        id,              
        friendlyName,              
        countryCode,              
        callerId,              
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: OutgoingNumber?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("friendly_name")
    stringAdapter.toJson(writer, value.friendlyName)
    writer.name("countrycode")
    stringAdapter.toJson(writer, value.countryCode)
    writer.name("callerid")
    stringAdapter.toJson(writer, value.callerId)
    writer.endObject()
  }

  /**
   * 36 is the exact length: 21 for "GeneratedJsonAdapter(", 14 for the class name and 1 for ")".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("OutgoingNumber").append(')') }
}
