package app.dialer

import com.obvezo.salesdialer.models.CampaignContact
import com.obvezo.salesdialer.models.CampaignDialingDetails

// The model fields under the names the dialer reads them.

val CampaignContact.contactName: String? get() = name

val CampaignContact.phoneNumber: String? get() = number

val CampaignContact.countryCode: String? get() = cc

/** Seconds between the end of a call and the next one (the cool-off time). */
val CampaignDialingDetails.dialingInterval: String? get() = coolOffTime

/** Whether calls of the campaign are recorded by default. */
val CampaignDialingDetails.dispositionEnabled: String? get() = recording
