/*
 * Reads and writes TransferCallTeamMember as a JSON object with "name" and "number" strings, both
 * through one shared String adapter. fromJson tracks in a bit mask which of the two names
 * appeared. It builds directly when both did; otherwise it goes through Kotlin's default-argument
 * constructor, looked up once by reflection and cached in a volatile field.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TransferCallTeamMemberJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransferCallTeamMember>() {
  private val options: Options = Options.of("name", "number")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorTransferCallTeamMember: Constructor<TransferCallTeamMember>? = null

  override fun fromJson(reader: JsonReader): TransferCallTeamMember {
    reader.beginObject()
    var name: String? = null
    var number: String? = null
    var mask0: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          number = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unknown key and skipValue its whole
          // value, including any nested object or array, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are both cleared. Example: {"number":"5"} clears only bit 1,
    // which leaves 0xfffffffd, so the reflective path marks name as defaulted.
    return if (mask0 == 0xfffffffc.toInt()) {
      TransferCallTeamMember(
        name = name,
        number = number
      )
    } else {
      // Some fields were absent: the synthetic constructor applies their defaults.
      val localConstructor: Constructor<TransferCallTeamMember> = constructorTransferCallTeamMember ?:
          TransferCallTeamMember::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorTransferCallTeamMember = it}
      localConstructor.newInstance(
        name,              
        number,              
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TransferCallTeamMember?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("number")
    stringAdapter.toJson(writer, value.number)
    writer.endObject()
  }

  /**
   * 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for ")".
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TransferCallTeamMember").append(')') }
}
