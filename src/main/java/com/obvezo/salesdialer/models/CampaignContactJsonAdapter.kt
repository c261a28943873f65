package com.obvezo.salesdialer.models

import com.google.android.gms.internal.measurement.E1_2

import e5.j_2
import e5.m_2
import e5.w_2

import f5.e_2

import java.lang.reflect.Constructor

import k5.t_2

class CampaignContactJsonAdapter(moshi: w_2) :
    j_2<CampaignContact>() {
    // Cached synthetic constructor that applies default values by bit mask
    @Volatile
    var constructorCache: Constructor<CampaignContact>? = null

    /**
     * Indices 0 to 9 follow this order, and they match both the case labels and the bit positions
     * in mask0. When adding a key, keep all three aligned.
     */
    val options: E1_2 =
        E1_2.s(
            "prior", "id", "name",
            "timezone_stage", "cc", "number",
            "token", "is_invalid",
            "lookupContactNumber", "localDialingNumber"
        )

    /**
     * This one adapter is read into prior, id and timezoneStage alike.
     */
    val intAdapter: j_2<Int?> =
        moshi.b(
            Int::class.javaObjectType, t_2.r,
            "prior"
        )

    /**
     * This one adapter is read into all seven String fields.
     */
    val stringAdapter: j_2<String?> =
        moshi.b(
            String::class.java, t_2.r,
            "name"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(CampaignContact)"
    }

    override fun a(reader: m_2): CampaignContact {
        var prior: Int? = null
        var id: Int? = null
        var name: String? = null
        var timezoneStage: Int? = null
        var cc: String? = null
        var number: String? = null
        var token: String? = null
        var isInvalid: String? = null
        var lookupContactNumber: String? = null
        var localDialingNumber: String? = null
        // The mask starts with all bits set, and key i clears bit i. After the object ends, the
        // low ten bits show which keys were seen. For a repeated key, the last value wins.
        var mask0 = -1
        reader.b()
        while (reader.g()) {
            when (reader.n(options)) {
                -1 -> {
                    reader.o()
                    reader.p()
                }

                0 -> {
                    prior = intAdapter.a(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    id = intAdapter.a(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    name = stringAdapter.a(
                        reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    timezoneStage =
                        intAdapter.a(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    cc = stringAdapter.a(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    number = stringAdapter.a(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    token = stringAdapter.a(
                        reader
                    )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    isInvalid = stringAdapter.a(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    lookupContactNumber = stringAdapter.a(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    localDialingNumber =
                        stringAdapter.a(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.d()
        // -1024 is 0xfffffc00, meaning bits 0 to 9 are all cleared and all ten keys were present.
        if (mask0 == -1024) {
            return CampaignContact(
                prior = prior,
                id = id,
                name = name,
                timezoneStage = timezoneStage,
                cc = cc,
                number = number,
                token = token,
                isInvalid = isInvalid,
                lookupContactNumber = lookupContactNumber,
                localDialingNumber = localDialingNumber
            )
        } else {
            // Set bits mark parameters left to their defaults. For example, only "id" and "number"
            // present gives -1 with bits 1 and 5 cleared, which is 0xffffffdd. The type list must
            // match CampaignContact's ten parameters in order, then the Int mask and the marker,
            // or getDeclaredConstructor throws.
            val localConstructor =
                constructorCache ?: CampaignContact::class.java
                    .getDeclaredConstructor(
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        e_2.c
                    ).also { constructorCache = it }

            // mask0 decides which of the preceding values are replaced by defaults, and the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                prior,
                id,
                name,
                timezoneStage,
                cc,
                number,
                token,
                isInvalid,
                lookupContactNumber,
                localDialingNumber,
                mask0,
                null
            )
        }
    }
}
