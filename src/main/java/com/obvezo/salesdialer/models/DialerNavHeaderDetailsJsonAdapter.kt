/*
 * Converts between JSON objects and DialerNavHeaderDetails, which has six optional string fields.
 * fromJson reads keys in any order, skips unknown ones and clears one bit of a mask for each key
 * it sees. If all six appeared it calls the normal constructor; otherwise it passes the mask to
 * Kotlin's default-arguments constructor, which it finds by reflection once and keeps in
 * constructorRef. toJson writes all six keys in a fixed order.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * ```kotlin
 * // JsonAdapter for DialerNavHeaderDetails (generated).
 * ```
 */
public class DialerNavHeaderDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<DialerNavHeaderDetails>() {
  /**
   * The JSON key "name" carries campaignName; positions in this list match the when branches and
   * the mask bits.
   */
  private val options: Options = Options.of("name", "total_contacts",
      "contacts_done", "answered_calls", "duration", "skipped_contacts")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "campaignName")

  @Volatile
  private var constructorRef: Constructor<DialerNavHeaderDetails>? = null

  override fun fromJson(reader: JsonReader): DialerNavHeaderDetails {
    var campaignName: String? = null
    var totalContacts: String? = null
    var contactsDone: String? = null
    var answeredCalls: String? = null
    var duration: String? = null
    var skippedContacts: String? = null
    // Every bit starts set, and bit n is cleared once key n has been read, whether its value is a
    // string or JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // campaignName
          campaignName = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          // totalContacts
          totalContacts = stringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          // contactsDone
          contactsDone = stringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          // answeredCalls
          answeredCalls = stringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          // duration
          duration = stringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          // skippedContacts
          skippedContacts = stringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("DEPRECATION")
    return if (mask0 == -64) {
      DialerNavHeaderDetails(
          campaignName = campaignName,
          totalContacts = totalContacts,
          contactsDone = contactsDone,
          answeredCalls = answeredCalls,
          duration = duration,
          skippedContacts = skippedContacts
      )
    } else {
      val localConstructor: Constructor<DialerNavHeaderDetails> = this.constructorRef ?:
          DialerNavHeaderDetails::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The final null fills the DefaultConstructorMarker parameter that the synthetic signature
      // requires.
      localConstructor.newInstance(
          campaignName,
          totalContacts,
          contactsDone,
          answeredCalls,
          duration,
          skippedContacts,
          mask0,
          null
      )
    }
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(DialerNavHeaderDetails)"
  }

    /**
     * A null value becomes JSON null; otherwise the six fields go out under the same keys fromJson
     * reads, so the output parses back.
     */
    override fun toJson(writer: JsonWriter, value: DialerNavHeaderDetails?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.campaignName)
        writer.name("total_contacts")
        stringAdapter.toJson(writer, value.totalContacts)
        writer.name("contacts_done")
        stringAdapter.toJson(writer, value.contactsDone)
        writer.name("answered_calls")
        stringAdapter.toJson(writer, value.answeredCalls)
        writer.name("duration")
        stringAdapter.toJson(writer, value.duration)
        writer.name("skipped_contacts")
        stringAdapter.toJson(writer, value.skippedContacts)
        writer.endObject()
    }
}
