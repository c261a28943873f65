// Stand-in for the Flurry SDK's start-up preparation (renamed internal): creates the provider registry.
package flurry;

public final class FlurryBootstrap {

    public static synchronized void prepare() {
        if (FlurryProviders.instance == null) {
            FlurryProviders.instance = new FlurryProviders();
        }
    }
}
