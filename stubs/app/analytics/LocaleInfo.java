// Stand-in for the Flurry SDK's locale data (renamed internal).
package app.analytics;

public final class LocaleInfo {

    public String countryCode;
    public String countryName;
}
