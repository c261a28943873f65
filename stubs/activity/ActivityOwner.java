// Stand-in for Glide's GlideBuilder context argument (renamed ActivityOwner): a type only.
package activity;

public final class ActivityOwner {
}
