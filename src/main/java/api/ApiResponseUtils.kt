package api

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.obvezo.salesdialer.R
import org.json.JSONObject

object ApiResponseUtils {

    /** Analytics (Flurry) start only in builds that report them. */
    @JvmStatic
    fun isAnalyticsEnabled(): Boolean = true

    /** The backend marks a reply that worked with "status": "success"; anything else failed. */
    @JvmStatic
    fun isSuccess(json: JSONObject): Boolean = "success".equals(json.optString("status"), ignoreCase = true)

    @JvmStatic
    fun isSuccessful(json: JSONObject): Boolean = isSuccess(json)

    @JvmStatic
    fun showToast(resId: Int, fragment: Fragment) = toast(fragment.context, resId)

    @JvmStatic
    fun showToast(fragment: Fragment, message: String?) = toast(fragment.context, message)

    @JvmStatic
    fun showMessage(resId: Int, fragment: Fragment) = toast(fragment.context, resId)

    @JvmStatic
    fun showMessage(fragment: Fragment, message: String?) = toast(fragment.context, message)

    @JvmStatic
    fun showMessage(activity: Activity, message: String?) = toast(activity, message)

    @JvmStatic
    fun showError(resId: Int, fragment: Fragment) = toast(fragment.context, resId)

    @JvmStatic
    fun showError(fragment: Fragment, message: String?) = toast(fragment.context, message)

    @JvmStatic
    fun showErrorResource(resId: Int, fragment: Fragment) = toast(fragment.context, resId)

    @JvmStatic
    fun showErrorToast(resId: Int, fragment: Fragment) = toast(fragment.context, resId)

    @JvmStatic
    fun showErrorMessage(fragment: Fragment, message: String?) = toast(fragment.context, message)

    /** The sign-in screen's snackbar for a network failure. */
    @JvmStatic
    fun showNetworkError(activity: Activity) =
        showSnackbar(activity.findViewById(android.R.id.content), activity.getString(R.string.error_msg_network), true)

    /** The sign-in screen's snackbar for a refused or unreadable sign-in. */
    @JvmStatic
    fun showLoginError(view: View) =
        showSnackbar(view, view.context.getString(R.string.something_went_wrong_please_try_again), true)

    /**
     * Shows message in a snackbar on view: longer and red for an error, above anchor (a view or a
     * view id) when given, wrapping to maxLines lines when given.
     */
    @JvmStatic
    @JvmOverloads
    fun showSnackbar(view: View, message: String?, isError: Boolean = false, anchor: Any? = null, maxLines: Int? = null) {
        val snackbar = Snackbar.make(view, message.orEmpty(), if (isError) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT)
        if (isError) snackbar.setBackgroundTint(Color.rgb(176, 0, 32))
        when (anchor) {
            is View -> snackbar.anchorView = anchor
            is Int -> snackbar.setAnchorView(anchor)
        }
        if (maxLines != null) {
            snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = maxLines
        }
        snackbar.show()
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val token = (activity.currentFocus ?: activity.window.decorView).windowToken
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(token, 0)
    }

    // A reply that lands after its fragment has left the screen has no context to show in.
    private fun toast(context: Context?, resId: Int) {
        if (context != null) Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    private fun toast(context: Context?, message: String?) {
        if (context != null) Toast.makeText(context, message.orEmpty(), Toast.LENGTH_SHORT).show()
    }
}

fun JSONObject.isSuccess(): Boolean = ApiResponseUtils.isSuccess(this)

fun showError(resId: Int, fragment: Fragment) = ApiResponseUtils.showError(resId, fragment)

fun View.showSnackbar(message: String?, isError: Boolean = false, anchor: Any? = null, maxLines: Int? = null) =
    ApiResponseUtils.showSnackbar(this, message, isError, anchor, maxLines)
