// Stand-in for Glide's generated AppGlideModule argument (renamed app.analytics.ViewBindings): a type only.
package app.analytics;

public final class ViewBindings {
}
