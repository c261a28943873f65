// Stand-in for a Flurry SDK frame that carries its data whole (renamed internal).
package app.analytics;

public final class PayloadWrapper extends EventBase {

    public final PayloadEvent payload;

    public PayloadWrapper(PayloadEvent payload) {
        this.payload = payload;
    }
}
