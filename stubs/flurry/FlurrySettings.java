// Stand-in for the Flurry SDK's agent settings (renamed internal that App sets the API key on).
package flurry;

public final class FlurrySettings {

    private static FlurrySettings instance;

    public String apiKey;
    public String activeApiKey;

    public static synchronized FlurrySettings getInstance() {
        if (instance == null) {
            instance = new FlurrySettings();
        }
        return instance;
    }
}
