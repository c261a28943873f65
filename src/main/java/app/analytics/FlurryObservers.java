package app.analytics;

/**
 * Each field wraps a distinct id from 0 to 14 and is named by the Flurry provider that App
 * subscribes it to. Shared through the static instance.
 */
public final class FlurryObservers {

  public static FlurryObservers instance;
  public final FrameObserver appStateObserver = new FrameObserver(0);
  public final FrameObserver configObserver = new FrameObserver(11);
  public final FrameObserver reportingObserver = new FrameObserver(3);
  public final FrameObserver idObserver = new FrameObserver(4);
  public final FrameObserver privacyObserver = new FrameObserver(5);
  public final FrameObserver localeObserver = new FrameObserver(6);
  public final FrameObserver locationObserver = new FrameObserver(7);
  public final FrameObserver networkObserver = new FrameObserver(8);
  public final FrameObserver propertiesObserver = new FrameObserver(9);
  public final FrameObserver sessionObserver = new FrameObserver(12);
  public final FrameObserver timezoneObserver = new FrameObserver(14);
  public final FrameObserver consentObserver = new FrameObserver(2);
  public final FrameObserver deviceObserver = new FrameObserver(13);
  public final FrameObserver userObserver = new FrameObserver(10);
  public final FrameObserver dataObserver = new FrameObserver(1);

}
