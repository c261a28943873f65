/*
 * Reads and writes TeamMemberData as a JSON object keyed "user", "name", "initial", "hash" and
 * "type", all through one shared String adapter. fromJson reads names in any order, skips unknown
 * ones and records the known ones it met in a bit mask. With all five present it calls the primary
 * constructor; otherwise it calls Kotlin's default-argument constructor, found once by reflection
 * and cached. toJson always writes the five names in this fixed order.
 */
package com.obvezo.salesdialer.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TeamMemberDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TeamMemberData>() {
  private val options: Options = Options.of("user", "name", "initial",
      "hash", "type")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "user")

  @Volatile
  private var constructorTeamMemberData: Constructor<TeamMemberData>? = null

  override fun fromJson(reader: JsonReader): TeamMemberData {
    reader.beginObject()
    var user: String? = null
    var name: String? = null
    var initial: String? = null
    var hash: String? = null
    var type: String? = null
    var mask0: Int = -1
    while (reader.hasNext()) {
      // selectName returns each name's index in options, from 0 for "user" to 4 for "type", so the
      // order of options must match these branches.
      when (reader.selectName(options)) {
        0 -> {
          user = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          initial = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          hash = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means bits 0 to 4 are all cleared. Example: a body with only "name" and "type"
    // clears bits 1 and 4, which leaves 0xffffffed. The other branch then runs, and that mask
    // marks user, initial and hash as defaulted.
    return if (mask0 == 0xffffffe0.toInt()) {
      TeamMemberData(
        user = user,
        name = name,
        initial = initial,
        hash = hash,
        type = type
      )
    } else {
      // Some fields were absent: the synthetic constructor applies their defaults.
      val localConstructor: Constructor<TeamMemberData> = constructorTeamMemberData ?:
          TeamMemberData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorTeamMemberData = it}
      // The trailing null fills the marker parameter that sets the generated constructor apart
      // from the primary one. mask0 and null must follow the five values in this order to match
      // the signature looked up above.
      localConstructor.newInstance(
        user,              
        name,              
        initial,              
        hash,              
        type,              
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TeamMemberData?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("user")
    stringAdapter.toJson(writer, value.user)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("initial")
    stringAdapter.toJson(writer, value.initial)
    writer.name("hash")
    stringAdapter.toJson(writer, value.hash)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TeamMemberData").append(')') }
}
