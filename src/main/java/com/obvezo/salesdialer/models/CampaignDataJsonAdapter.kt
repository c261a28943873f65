/*
 * Converts JSON objects to CampaignData and back with Moshi, over 24 fixed keys. fromJson matches
 * each key against the options table and reads its value with one of four shared value adapters.
 * It also clears that key's bit in a mask. When the object ends, it calls the primary constructor
 * if every key was seen. Otherwise it passes the mask to the Kotlin defaults constructor, which is
 * found by reflection once and kept in constructorRef. toJson writes the same keys in the same
 * order through the same value adapters.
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

/**
 * The Moshi instance is used only to obtain the value adapters at construction; the only state
 * kept between calls is the cached constructor.
 */
internal class CampaignDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CampaignData>() {
  /**
   * The position of a key in this list is the index selectName returns, and index n maps to mask
   * bit 1 shl n in fromJson, so "campaign_token" is 0x1 and "initials" is 0x800000. Keys mix
   * snake_case and camelCase ("campaignType", "parentId") and are matched exactly as written.
   */
  private val options: Options =
      Options.of("campaign_token", "campaign_name", "campaign_number", "run_status",
      "campaign_status", "campaignType", "campaign_cron", "campaign_incoming_number",
      "campaign_countryCode", "campaign_countryIni", "campaign_source", "campaign_datetime",
      "campaign_reattempt", "campaign_reason", "parentId", "campaign_dialfrom",
      "campaign_assignedto", "campaign_allow", "campaign_scripts", "campaign_workflow",
      "num_contacts", "time_ago", "assignedname", "initials")

  /**
   * One adapter serves every String field; the name given as the last argument does not tie it to
   * campaignToken.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "campaignToken")

  /**
   * The boxed Int type yields an adapter for Int?, used only for campaign_number.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "campaignNumber")

  /**
   * The boxed Boolean adapter is shared by campaign_reattempt and campaign_allow.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "campaignReattempt")

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "campaignScripts")

  /**
   * Filled by the first fromJson call that needs defaults and reused afterwards; Volatile makes a
   * reference stored by one thread visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<CampaignData>? = null

  /**
   * Expects the reader at the start of a JSON object and leaves it past the closing brace. Every
   * local starts null. A key that never appears keeps its bit set in mask0, so the defaults
   * constructor later puts the property's default in place of that null.
   */
  override fun fromJson(reader: JsonReader): CampaignData {
    var campaignToken: String? = null
    // Each set bit marks a field that was not read from the JSON and keeps its default
    var mask0 = -1
    var campaignName: String? = null
    var campaignNumber: Int? = null
    var runStatus: String? = null
    var campaignStatus: String? = null
    var campaignType: String? = null
    var campaignCron: String? = null
    var campaignIncomingNumber: String? = null
    var campaignCountryCode: String? = null
    var campaignCountryIni: String? = null
    var campaignSource: String? = null
    var campaignDatetime: String? = null
    var campaignReattempt: Boolean? = null
    var campaignReason: String? = null
    var parentId: String? = null
    var campaignDialfrom: String? = null
    var campaignAssignedto: String? = null
    var campaignAllow: Boolean? = null
    var campaignScripts: List<String>? = null
    var campaignWorkflow: String? = null
    var numContacts: String? = null
    var timeAgo: String? = null
    var assignedname: String? = null
    var initials: String? = null
    reader.beginObject()
    while (true) {
      if (!reader.hasNext())
      {
        reader.endObject()
        break
      }
      // selectName returns the key's index in options, or -1 for any other key.
      when (reader.selectName(options)) {
        -1 -> {
          // selectName does not consume an unmatched name, so the name must be skipped before its
          // value; unknown keys are ignored rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null is stored as null and still clears the bit, so an explicit null wins over
          // the default; a repeated key simply overwrites the earlier value.
          campaignToken = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          campaignName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          campaignNumber = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          runStatus = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          campaignStatus = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          campaignType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          campaignCron = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          campaignIncomingNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          campaignCountryCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          campaignCountryIni = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          campaignSource = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          campaignDatetime = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          campaignReattempt = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          campaignReason = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          parentId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          campaignDialfrom = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          campaignAssignedto = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          campaignAllow = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          campaignScripts = listOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          campaignWorkflow = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          numContacts = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100000.inv()
        }
        21 -> {
          timeAgo = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200000.inv()
        }
        22 -> {
          assignedname = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400000.inv()
        }
        23 -> {
          initials = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800000.inv()
        }
      }
    }
    // All 24 fields were read, so the primary constructor can be used directly
    if (mask0 == -16777216) {
      // Clearing bits 0 to 23 from -1 leaves 0xFF000000, which is -16777216 as an Int, the value
      // tested above.
      return CampaignData(campaignToken, campaignName, campaignNumber, runStatus,
          campaignStatus, campaignType, campaignCron, campaignIncomingNumber, campaignCountryCode,
          campaignCountryIni, campaignSource, campaignDatetime, campaignReattempt, campaignReason,
          parentId, campaignDialfrom, campaignAssignedto, campaignAllow, campaignScripts,
          campaignWorkflow, numContacts, timeAgo, assignedname, initials)
    } else {
      // Example: if only "initials" is missing, bit 0x800000 stays set, mask0 is -8388608 and this
      // branch runs. The constructor looked up takes the 24 property types, then an int mask and
      // the marker type, and it is looked up once and cached in constructorRef.
      val localConstructorRef: Constructor<CampaignData> = this.constructorRef
          ?: CampaignData::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
          List::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the defaults constructor which arguments to replace with property defaults;
      // the trailing null fills the marker parameter.
      return localConstructorRef.newInstance(campaignToken, campaignName, campaignNumber, runStatus,
          campaignStatus, campaignType, campaignCron, campaignIncomingNumber, campaignCountryCode,
          campaignCountryIni, campaignSource, campaignDatetime, campaignReattempt, campaignReason,
          parentId, campaignDialfrom, campaignAssignedto, campaignAllow, campaignScripts,
          campaignWorkflow, numContacts, timeAgo, assignedname, initials, mask0,
          null)
    }
  }

  /**
   * The capacity of 34 is the exact length of "GeneratedJsonAdapter(CampaignData)": 21 + 12 + 1
   * characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CampaignData").append(')')
    }

    /**
     * A null value is written as a JSON null. Otherwise all 24 keys are written in options order.
     * Null properties go through writer.nullValue, so the writer's serializeNulls setting decides
     * whether their keys appear.
     */
    override fun toJson(writer: JsonWriter, value: CampaignData?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("campaign_token")
        stringAdapter.toJson(writer, value.campaignToken)
        writer.name("campaign_name")
        stringAdapter.toJson(writer, value.campaignName)
        writer.name("campaign_number")
        intAdapter.toJson(writer, value.campaignNumber)
        writer.name("run_status")
        stringAdapter.toJson(writer, value.runStatus)
        writer.name("campaign_status")
        stringAdapter.toJson(writer, value.campaignStatus)
        writer.name("campaignType")
        stringAdapter.toJson(writer, value.campaignType)
        writer.name("campaign_cron")
        stringAdapter.toJson(writer, value.campaignCron)
        writer.name("campaign_incoming_number")
        stringAdapter.toJson(writer, value.campaignIncomingNumber)
        writer.name("campaign_countryCode")
        stringAdapter.toJson(writer, value.campaignCountryCode)
        writer.name("campaign_countryIni")
        stringAdapter.toJson(writer, value.campaignCountryIni)
        writer.name("campaign_source")
        stringAdapter.toJson(writer, value.campaignSource)
        writer.name("campaign_datetime")
        stringAdapter.toJson(writer, value.campaignDatetime)
        writer.name("campaign_reattempt")
        booleanAdapter.toJson(writer, value.campaignReattempt)
        writer.name("campaign_reason")
        stringAdapter.toJson(writer, value.campaignReason)
        writer.name("parentId")
        stringAdapter.toJson(writer, value.parentId)
        writer.name("campaign_dialfrom")
        stringAdapter.toJson(writer, value.campaignDialFrom)
        writer.name("campaign_assignedto")
        stringAdapter.toJson(writer, value.campaignAssignedTo)
        writer.name("campaign_allow")
        booleanAdapter.toJson(writer, value.campaignAllow)
        writer.name("campaign_scripts")
        @Suppress("UNCHECKED_CAST")
        listOfStringAdapter.toJson(writer, value.campaignScripts as List<String>?)
        writer.name("campaign_workflow")
        stringAdapter.toJson(writer, value.campaignWorkflow)
        writer.name("num_contacts")
        stringAdapter.toJson(writer, value.numContacts)
        writer.name("time_ago")
        stringAdapter.toJson(writer, value.timeAgo)
        writer.name("assignedname")
        stringAdapter.toJson(writer, value.assignedName)
        writer.name("initials")
        stringAdapter.toJson(writer, value.initials)
        writer.endObject()
    }
}
