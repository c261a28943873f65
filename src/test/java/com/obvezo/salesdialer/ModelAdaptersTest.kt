package com.obvezo.salesdialer

import com.obvezo.salesdialer.models.CampaignContactDetailsResponse
import com.obvezo.salesdialer.models.CampaignDialingDetails
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ModelAdaptersTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun dialingDetailsWithNestedListsAndAbsentKeys() {
        val reply = """{"status":"success","name":"Spring leads","unknown":{"x":[1,2]},
            "script":[{"script_id":"7","script_name":"Intro","script_text":"Hi"}],
            "calling_numbers":["+15550100","+15550101"]}"""
        val details = moshi.adapter(CampaignDialingDetails::class.java).fromJson(reply)!!
        assertEquals("Spring leads", details.name)
        assertEquals(listOf("+15550100", "+15550101"), details.callingNumbers)
        assertEquals("Intro", details.script!!.single().scriptName)
        assertNull(details.script!!.single().scriptDeltaJsonString)
        assertNull(details.recording)
    }

    @Test
    fun contactDetailsKeepDefaultsForAbsentKeys() {
        val reply = """{"status":"success","detail":{"fname":"Ada","email":"ada@example.com"},
            "custom_fields":[{"label":"Tier","value":"Gold"}]}"""
        val response = moshi.adapter(CampaignContactDetailsResponse::class.java).fromJson(reply)!!
        assertEquals("Ada", response.detail!!.fname)
        assertNull(response.detail!!.lname)
        assertEquals("Gold", response.customFields!!.single()!!.value)
    }
}
