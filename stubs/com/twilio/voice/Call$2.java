// Stand-in for a Twilio Voice internal call proxy that receives key-value data for a call; it keeps the latest for a run to read back.
package com.twilio.voice;

import java.util.Map;

final class Call$2 {
    Map latest;

    static void a(Call$2 owner, Map data) {
        owner.latest = data;
    }
}
