package com.obvezo.salesdialer.models

import com.google.android.gms.internal.measurement.E1_2

import e5.B_2
import e5.j_2
import e5.m_2
import e5.w_2

import f5.e_2

import java.lang.reflect.Constructor

import k5.t_2

class CampaignContactDetailsResponseJsonAdapter(moshi: w_2) :
    j_2<CampaignContactDetailsResponse>() {
    // Cached synthetic constructor that applies default values by bit mask
    @Volatile
    var constructorCache: Constructor<CampaignContactDetailsResponse>? = null

    /**
     * A key's position in this list is the index the cases in a() match on. Reordering names
     * without reordering the cases stores values in the wrong fields.
     */
    val options: E1_2 = E1_2.s(
        "status", "message", "detail", "custom_fields", "c_id"
    )

    val stringAdapter: j_2<String> =
        moshi.b(String::class.java, t_2.r, "status")

    val detailAdapter: j_2<CampaignContactDetail?> =
        moshi.b(
            CampaignContactDetail::class.java, t_2.r,
            "detail"
        )

    val customFieldsAdapter: j_2<List<CampaignContactDetailCustomField?>?> =
        moshi.b(
            B_2.e(
                CampaignContactDetailCustomField::class.java
            ), t_2.r, "customFields"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(CampaignContactDetailsResponse)"
    }

    override fun a(reader: m_2): CampaignContactDetailsResponse {
        var status: String? = null
        var message: String? = null
        var detail: CampaignContactDetail? = null
        var customFields: List<CampaignContactDetailCustomField?>? = null
        var cId: String? = null

        // Bit i stays set while key i is unseen, and each case clears its own bit. A repeated key
        // clears the bit again, and its later value overwrites the earlier one. An explicit JSON
        // null still clears the bit, so it counts as present.
        var mask0 = -1
        reader.b()
        while (reader.g()) {
            when (reader.n(options)) {
                -1 -> {
                    reader.o()
                    reader.p()
                }

                0 -> {
                    status = stringAdapter.a(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    message = stringAdapter.a(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    detail = detailAdapter.a(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    customFields = customFieldsAdapter.a(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    cId = stringAdapter.a(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.d()
        // 0xffffffe0 means bits 0 to 4 are all cleared, so all five keys appeared and no defaults
        // are needed.
        if (mask0 == 0xffffffe0.toInt()) {
            return CampaignContactDetailsResponse(
                status = status,
                message = message,
                detail = detail,
                customFields = customFields,
                cId = cId
            )
        } else {
            // Here the set bits mark parameters left to their defaults. For example, only "status"
            // and "detail" present gives 0xfffffffa, so message, customFields and cId take
            // defaults.
            val localConstructor: Constructor<CampaignContactDetailsResponse> =
                this.constructorCache ?: CampaignContactDetailsResponse::class.java.getDeclaredConstructor(
                    if (status == null) String::class.java else String::class.java,
                    if (message == null) String::class.java else String::class.java,
                    if (detail == null) CampaignContactDetail::class.java else CampaignContactDetail::class.java,
                    if (customFields == null) java.util.List::class.java else java.util.List::class.java,
                    if (cId == null) String::class.java else String::class.java,
                    Int::class.javaPrimitiveType,
                    e_2.c
                ).also {
                    this.constructorCache = it
                }

            // The trailing null fills the marker slot after the mask argument.
            return localConstructor.newInstance(
                status,
                message,
                detail,
                customFields,
                cId,
                mask0,
                null
            )
        }
    }
}
