package app.outcomes;

import com.onesignal.h1;
import com.onesignal.m_2;
import com.onesignal.o_2;
import com.onesignal.r1_2;

import org.json.JSONObject;

public final class MeasureOutcomeOperation extends AbstractOperationHolder {

    public final int variant;

    public MeasureOutcomeOperation(m_2 client, int variant) {
        super(client);
        this.variant = variant;
    }

    @Override
    public final void sendOutcome(JSONObject payload, r1_2 callback) {
        // Variant 0 posts to outcomes/measure; any other value goes to outcomes/measure_sources.
        switch (this.variant) {
            case 0:
                ((m_2) this.wrapped).getClass();
                h1.K("outcomes/measure", payload, new o_2(callback, 2));
                return;
            default:
                ((m_2) this.wrapped).getClass();
                h1.K("outcomes/measure_sources", payload, new o_2(callback, 2));
                return;
        }
    }
}
