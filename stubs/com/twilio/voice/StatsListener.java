// Stand-in for Twilio Voice's StatsListener: receives a call's stats reports.
package com.twilio.voice;

import java.util.List;

public interface StatsListener {
    void onStats(List statsReports);
}
