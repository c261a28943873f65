package api

object ApiResponseUtils {

    /** Analytics (Flurry) start only in builds that report them. */
    @JvmStatic
    fun isAnalyticsEnabled(): Boolean = true
}
