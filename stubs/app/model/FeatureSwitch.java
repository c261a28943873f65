// Stand-in for a Firebase measurement config switch (renamed internal): whether the screen service runs.
package app.model;

public final class FeatureSwitch {
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
