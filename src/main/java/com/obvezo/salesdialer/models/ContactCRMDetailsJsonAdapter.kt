package com.obvezo.salesdialer.models

import com.google.android.gms.internal.measurement.E1_2
import moshi.Moshi
import moshi.JsonAdapter
import moshi.JsonReader
import moshiutil.Util
import util.Logger
import java.lang.reflect.Constructor

/**
 * ```kotlin
 * // JsonAdapter for ContactCRMDetails (generated).
 * ```
 */
public class ContactCRMDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContactCRMDetails>() {
  private val options: E1_2 = E1_2.s("name", "profileurl",
      "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Two threads may both look up the constructor; each stores an equal reference, so the race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ContactCRMDetails>? = null

  override fun fromJson(reader: JsonReader): ContactCRMDetails {
    var name: String? = null
    var profileUrl: String? = null
    var image: String? = null
    // Bits 1, 2 and 4 track name, profileurl and image, and -1 means none has been seen yet.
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
    // -8 is -1 with the three low bits cleared. Every key was present, so the direct constructor
    // is used.
    @Suppress("DEPRECATION")
    return if (mask0 == -8) {
      ContactCRMDetails(
          name = name,
          profileUrl = profileUrl,
          image = image
      )
    } else {
      // Otherwise the cached default-argument constructor gets the mask, and each bit still set
      // makes its parameter take the default.
      val localConstructor: Constructor<ContactCRMDetails> = this.constructorRef ?:
          ContactCRMDetails::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also
          {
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

  override fun toString(): String = Logger.sizedString(39, "GeneratedJsonAdapter(ContactCRMDetails)", "toString(...)")
}
