/*
 * Base for fragments. It fetches PreferenceUtil lazily through ServiceLocator, takes the vibrator
 * and wraps the view tree in accessibility delegates once the view exists. It also offers
 * navigation helpers that skip a move to the screen already shown. When a subclass supplies a
 * PermissionViewModel, permission requests keep a stored flag current and can silence the
 * children's accessibility events.
 */
package app.detector

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import app.permission.PermissionViewModel
import com.obbevex.spy.finder.util.PreferenceUtil

/**
 * Subclasses override getPermissionViewModel; with the default null, no permission flag is synced
 * and no accessibility events are blocked.
 */
open class BaseFragment : Fragment() {
    /**
     * Resolved on first use, whether that is a caller or the permission observer. The locator's
     * result is cast to PreferenceUtil.
     */
    private val preferences by lazy { ServiceLocator(this, 2).invoke() as PreferenceUtil }
    /**
     * Set in onViewCreated; reading it before then throws, since it is lateinit.
     */
    lateinit var vibrator: Vibrator

    val preferenceUtil: PreferenceUtil
        get() = preferences

    open fun getPermissionViewModel(): PermissionViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Mirrors each emitted grant result into the stored storage-permission flag, writing only
        // on change; tied to viewLifecycleOwner so it stops with the view.
        getPermissionViewModel()?.permissionEvent?.observe(viewLifecycleOwner) { request -> val isGranted = request.isGranted(requireContext())
            if (preferences.isStoragePermissionGranted != isGranted) {
                preferences.isStoragePermissionGranted = isGranted
            }
        }
        setAccessibilityDelegates(view)
    }

    /**
     * Needs an attached view and a current destination: requireView and the !! throw otherwise.
     * This is unlike navigateToDestination, which only skips the request when there is no
     * activity.
     */
    fun navigateTo(id: Int) {
        val navController = requireView().findNavController()
        val navGraph = navController.graph
        val destinationId = navGraph.findNode(id)?.id
        // Already showing the requested destination, nothing to do
        if (destinationId != null && destinationId == navController.currentDestination!!.id) {
            return
        }
        navController.navigate(id, null)
    }

    fun navigateToDestination(id: Int, bundle: Bundle?) {
        // A detached fragment has no activity, so the request is dropped silently instead of
        // navigating.
        if (activity != null) {
            val navController = requireView().findNavController()
            val navGraph = navController.graph
            // findNode finds destinations, not actions. An action id such as
            // R.id.action_dns_to_details finds nothing, so the duplicate check is skipped and
            // navigate always runs for actions.
            val destinationId = navGraph.findNode(id)?.id
            // Already showing the requested destination, nothing to do
            if (destinationId != null && destinationId == navController.currentDestination?.id) {
                return
            }
            navController.navigate(id, bundle)
        }
    }

    /**
     * Pops to the previous destination and needs an attached view.
     */
    fun navigateUp() {
        val navController = requireView().findNavController()
        navController.navigateUp()
    }

    /**
     * Recursive: every view gets a plain delegate, and each ViewGroup then swaps in one that can
     * suppress its children's accessibility events.
     */
    fun setAccessibilityDelegates(view: View) {
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {}
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setAccessibilityDelegates(view.getChildAt(i))
            }
            // Set after the children are visited, replacing the plain delegate given to this group
            // above.
            view.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onRequestSendAccessibilityEvent(
                    host: ViewGroup,
                    child: View,
                    event: AccessibilityEvent
                ): Boolean {
                    // Elvis binds tighter than &&, so events are dropped only when a view model
                    // exists, permissionRequested is true and needPermission is true.
                    return if (!(getPermissionViewModel() != null && (getPermissionViewModel()?.permissionRequested ?: false && getPermissionViewModel()?.needPermission!!))) {
                        // Returning false tells the parent not to pass the child's event on. The
                        // view model is read on every event, so a change of either flag takes
                        // effect without rebuilding the delegates.
                        super.onRequestSendAccessibilityEvent(host, child, event)
                    } else false
                }
            }
        }
    }
}
