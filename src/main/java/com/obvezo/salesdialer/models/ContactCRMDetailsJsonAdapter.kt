/*
 * Reads and writes ContactCRMDetails as a JSON object with the keys "name", "profileurl" and
 * "image", where "image" feeds imageUrl. fromJson walks the object once, stores each recognised
 * string and clears that field's bit in a mask. It then builds the object through the ordinary
 * constructor if every key was seen, or else through Kotlin's default-arguments constructor, which
 * it finds by reflection and caches in constructorRef. toJson writes the same three keys in the
 * same order.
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
 * // JsonAdapter for ContactCRMDetails (generated).
 * ```
 */
public class ContactCRMDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContactCRMDetails>() {
  /**
   * The indexes in this list must match the when branches in fromJson; selectName returns the
   * position of a matched key, or -1 for any other key.
   */
  private val options: Options = Options.of("name", "profileurl",
      "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Looked up the first time an object lacks a key; Volatile lets other threads see the cached
   * constructor once it is set.
   */
  @Volatile
  private var constructorRef: Constructor<ContactCRMDetails>? = null

  override fun fromJson(reader: JsonReader): ContactCRMDetails {
    var name: String? = null
    var profileUrl: String? = null
    var image: String? = null
    // All bits start set, and reading a key clears bit 0, 1 or 2, even when its value is JSON
    // null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // name
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          // profileUrl
          profileUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          // image
          image = stringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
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
    return if (mask0 == -8) {
      ContactCRMDetails(
          name = name,
          profileUrl = profileUrl,
          imageUrl = image
      )
    } else {
      val localConstructor: Constructor<ContactCRMDetails> = this.constructorRef ?:
          ContactCRMDetails::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      localConstructor.newInstance(
          name,
          profileUrl,
          image,
          mask0,
          null
      )
    }
  }

  override fun toString(): String = "GeneratedJsonAdapter(ContactCRMDetails)"

    /**
     * imageUrl goes out under "image", the key that fromJson reads back.
     */
    override fun toJson(writer: JsonWriter, value: ContactCRMDetails?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("profileurl")
        stringAdapter.toJson(writer, value.profileUrl)
        writer.name("image")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }
}
