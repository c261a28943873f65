/*
 * Converts between JSON objects and ContactData, mapping keys such as "contactid" and "is_invalid"
 * onto its seven optional string properties. fromJson reads keys in any order into locals, skips
 * unknown ones and records in a bitmask which keys appeared. The mask decides between the plain
 * constructor and the reflective default-arguments constructor cached in constructorRef. toJson
 * writes all seven keys in a fixed order but leaves out phoneNumber.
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
 * // JsonAdapter for ContactData (generated).
 * ```
 */
public class ContactDataJsonAdapter(moshi: Moshi) : JsonAdapter<ContactData>() {
  /**
   * The order fixes the index that selectName returns, and so which when branch and which mask bit
   * handle each key.
   */
  private val options: Options = Options.of("id", "contactid", "is_invalid",
      "number", "name", "email", "status")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Volatile
  private var constructorRef: Constructor<ContactData>? = null

  override fun fromJson(reader: JsonReader): ContactData {
    var id: String? = null
    var contactId: String? = null
    var isInvalid: String? = null
    var number: String? = null
    var name: String? = null
    var email: String? = null
    var status: String? = null
    // Bit n is cleared when key n of options is read; a repeated key overwrites the earlier value
    // and clears the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          // contactid
          contactId = stringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          // isInvalid
          isInvalid = stringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          // number
          number = stringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          // name
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          // email
          email = stringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          // status
          status = stringAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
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
    return if (mask0 == 0xFFFFFF80.toInt()) {
      ContactData(
          id = id,
          contactid = contactId,
          isInvalid = isInvalid,
          number = number,
          name = name,
          email = email,
          status = status
      )
    } else {
      // If two threads miss the cache at the same time, each looks up the same constructor and
      // stores it.
      val localConstructor: Constructor<ContactData> = this.constructorRef ?:
          ContactData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The trailing null fills the DefaultConstructorMarker slot, and the phoneNumber initializer
      // runs on this path too.
      localConstructor.newInstance(
          id,
          contactId,
          isInvalid,
          number,
          name,
          email,
          status,
          mask0,
          null
      )
    }
  }

  override fun toString(): String = "GeneratedJsonAdapter(ContactData)"

    override fun toJson(writer: JsonWriter, value: ContactData?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("contactid")
        stringAdapter.toJson(writer, value.contactid)
        writer.name("is_invalid")
        stringAdapter.toJson(writer, value.isInvalid)
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
