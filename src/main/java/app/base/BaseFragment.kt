/*
 * Adapts the framework's view callbacks to two shorter overridable hooks and adds accessors for
 * the host context and activity.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * The app's fragment base: subclasses override the short hooks onCreateView(inflater, container)
 * and onViewCreated(view), which the framework's hooks forward to.
 */
abstract class BaseFragment : Fragment() {

    /**
     * When the short hook returns null, the framework's own onCreateView result is used instead.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateView(inflater, container) ?: super.onCreateView(inflater, container, savedInstanceState)

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }

    open fun onViewCreated(view: View) {}

    /**
     * requireContext and requireActivity throw IllegalStateException when the fragment is not
     * attached.
     */
    fun getAppContext(): Context = requireContext()

    fun getActivityContext(): Context = requireActivity()

    /**
     * Returns the same activity as getActivityContext, typed as FragmentActivity.
     */
    fun getOwner(): FragmentActivity = requireActivity()
}
