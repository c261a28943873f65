/*
 * Reads and writes VoicemailData as a JSON object keyed "id", "name" and "url", each through one
 * shared String adapter. fromJson collects the values it finds and notes each known name in a bit
 * mask. It then builds through the primary constructor when all three appeared, or through
 * Kotlin's default-argument constructor when any is missing; that constructor is looked up once by
 * reflection and cached.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class VoicemailDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VoicemailData>() {
  private val options: Options = Options.of("id", "name", "url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Volatile
  private var constructorVoicemailData: Constructor<VoicemailData>? = null

  override fun fromJson(reader: JsonReader): VoicemailData {
    // Fails here unless the next token is an object. An empty object {} leaves mask0 at -1, so
    // every field gets its default.
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var url: String? = null
    var mask0: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0, 1 and 2 are cleared. Example: {"id":"a","url":"b"} leaves
    // 0xfffffffd, so name is defaulted.
    return if (mask0 == 0xfffffff8.toInt()) {
      VoicemailData(
        id = id,
        name = name,
        url = url
      )
    } else {
      // Some fields were absent: the synthetic constructor applies their defaults.
      val localConstructor: Constructor<VoicemailData> = constructorVoicemailData ?:
          VoicemailData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorVoicemailData = it}
      localConstructor.newInstance(
        id,              
        name,              
        url,              
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: VoicemailData?) {
    // A null value writes JSON null instead of an object.
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  /**
   * 35 is the exact length: 21 for the prefix, 13 for the class name and 1 for ")".
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("VoicemailData").append(')') }
}
