package app.analytics;

/**
 * Each field wraps a distinct id from 0 to 14. Field names do not follow id order; for example,
 * secondaryParam holds 11. Shared through the static instance.
 */
public final class ParamRegistry {

  public static ParamRegistry instance;
  public final ParamSpec primaryParam = new ParamSpec(0);
  public final ParamSpec secondaryParam = new ParamSpec(11);
  public final ParamSpec tertiaryParam = new ParamSpec(3);
  public final ParamSpec quaternaryParam = new ParamSpec(4);
  public final ParamSpec quinaryParam = new ParamSpec(5);
  public final ParamSpec senaryParam = new ParamSpec(6);
  public final ParamSpec septenaryParam = new ParamSpec(7);
  public final ParamSpec octonaryParam = new ParamSpec(8);
  public final ParamSpec nonaryParam = new ParamSpec(9);
  public final ParamSpec duodenaryParam = new ParamSpec(12);
  public final ParamSpec tredenaryParam = new ParamSpec(14);
  public final ParamSpec secondParam = new ParamSpec(2);
  public final ParamSpec thirteenthParam = new ParamSpec(13);
  public final ParamSpec tenthParam = new ParamSpec(10);
  public final ParamSpec firstParam = new ParamSpec(1);

}
