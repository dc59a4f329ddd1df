/*
 * Binds the ping screen's layout: it maps 13 views, keeps the domain input in step with the
 * fragment's pingState LiveData, and sends every tap through one onClick by a numeric id. Pending
 * work lives in dirtyFlags under this object's lock. init and invalidateAll set bit 4,
 * onFieldChange sets bit 1, and executeBindings takes and clears the flags in one step. A pass
 * with flags 4 wires every listener and the text watcher and writes the domain. A later pass with
 * flags 1 only rewrites the domain text.
 */
package app.databinding

import android.content.Context
import android.text.TextWatcher
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.os.bundleOf
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.events.BindingCallback
import callback.ClickHandler
import callback.ClickListener
import com.obbevex.spy.finder.R
import com.obbevex.spy.finder.fragment.PingFragment
import ui.search.SearchTextWatcher
import text.TextBindingAdapter

/**
 * The bindings array holds 13 views by child index. Slots 0, 12 and 11 go to the base class, and
 * the rest are assigned in init.
 */
class PingFragmentBindingImpl private constructor(
    root: View,
    bindings: Array<Any?>
) : PingFragmentBinding(
    root,
    bindings[0] as LinearLayout,
    bindings[12] as RecyclerView,
    bindings[11] as FrameLayout
), ClickHandler {

    /**
     * Shared by all instances and read only when the view constructor calls mapBindings.
     */
    companion object {
        /**
         * Only rightRl and recyclerView are mapped by id, to slots 11 and 12.
         */
        val idToChildIndex = SparseIntArray().apply {
            put(R.id.rightRl, 11)
            put(R.id.recyclerView, 12)
        }
    }

    /**
     * One callback per binding, handed to every SearchTextWatcher that executeBindings makes, so
     * each watcher reports back to this binding. Its kind 10 is outside the ids 1 to 9 that
     * onClick handles.
     */
    val domainWatcher: BindingCallback = BindingCallback(10, this)
    /**
     * Bit 4 stands for the initial wiring of the listeners and is set in init. Bit 1 is set by
     * onFieldChange when the ping state changes.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * init fills these fields from bindings slots 1 to 10. The views in slots 0, 11 and 12 belong
     * to the base class.
     */
    val backButton: ImageView
    val clearButton: ImageView
    @JvmField
    val domainInput: EditText
    val clearInputButton: ImageView
    val startButton: TextView
    val pingLabel: TextView
    val tracerouteLabel: TextView
    val httpLabel: TextView
    val portLabel: TextView
    val dnsLabel: TextView
    /**
     * One ClickListener per tappable view. Each is built once in init with the id that selects its
     * case in onClick, and is reattached on every pass that carries bit 4.
     */
    val pingCallback: ClickListener
    val clearInputCallback: ClickListener
    val startCallback: ClickListener
    val backCallback: ClickListener
    val clearHistoryCallback: ClickListener
    val portCallback: ClickListener
    val dnsCallback: ClickListener
    val tracerouteCallback: ClickListener
    val httpCallback: ClickListener

    /**
     * Builds the 13-slot array from the root view alone: mapBindings fills the slots, placing
     * rightRl and recyclerView through idToChildIndex, before the primary constructor and init
     * run.
     */
    constructor(view: View) : this(
        view,
        mapBindings(null,
            view,
            13,
            null,
            idToChildIndex
        )
    )

    init {
        // Clearing each view's tag drops the binding markers the layout left there.
        // setRootTag(root) then ties the root view to this binding, so the binding can be found
        // from the view.
        this.rootLayout.setTag(null)
        this.backButton = bindings[1] as ImageView
        this.backButton.setTag(null)
        this.clearButton = bindings[10] as ImageView
        this.clearButton.setTag(null)
        this.domainInput = bindings[2] as EditText
        this.domainInput.setTag(null)
        this.clearInputButton = bindings[3] as ImageView
        this.clearInputButton.setTag(null)
        this.startButton = bindings[4] as TextView
        this.startButton.setTag(null)
        this.pingLabel = bindings[5] as TextView
        this.pingLabel.setTag(null)
        this.tracerouteLabel = bindings[6] as TextView
        this.tracerouteLabel.setTag(null)
        this.httpLabel = bindings[7] as TextView
        this.httpLabel.setTag(null)
        this.portLabel = bindings[8] as TextView
        this.portLabel.setTag(null)
        this.dnsLabel = bindings[9] as TextView
        this.dnsLabel.setTag(null)
        setRootTag(root)
        // These ids are the case labels of onClick. Changing an id here without changing its case
        // there sends the tap to another action or to none.
        this.pingCallback = ClickListener(this, 4)
        this.clearInputCallback = ClickListener(this, 2)
        this.startCallback = ClickListener(this, 3)
        this.backCallback = ClickListener(this, 1)
        this.clearHistoryCallback = ClickListener(this, 9)
        this.portCallback = ClickListener(this, 7)
        this.dnsCallback = ClickListener(this, 8)
        this.tracerouteCallback = ClickListener(this, 5)
        this.httpCallback = ClickListener(this, 6)
        // Setting 4 here makes the first pass attach the listeners. Because 4 lies inside mask 7,
        // that pass also reads the ping state.
        synchronized(this) {
            this.dirtyFlags = 4L
        }

        // Schedules the first executeBindings instead of running it here, so the listeners are
        // attached on a later pass, not during construction.
        requestRebind()

    }

    override fun executeBindings() {
        // The flags are read and cleared under the same lock that onFieldChange and init use, so a
        // change marked during this pass survives for the next pass.
        val flags: Long = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        // Read once, so the whole pass works on one fragment. With no fragment the pass still
        // attaches the listeners, and onClick then ignores taps because it checks pingFragment
        // again at click time.
        val fragment: PingFragment? = this.pingFragment
        // Mask 7 covers bits 1, 2 and 4. Flags 1 refresh only the domain text, while flags 5 also
        // rewire every listener.
        val pingStateFlags = flags and 7L
        var domain: String? = null
        if (pingStateFlags != 0L) {
            val pingState = fragment?.pingState
            // Registers pingState as local field 0, which is why onFieldChange accepts only
            // localFieldId 0. Passing null when there is no fragment drops the previous
            // registration, so an old LiveData stops marking bit 1.
            updateLiveDataRegistration(0, pingState)
            if (pingState != null) {
                // The domain stays null when there is no fragment or no ping state.
                domain = pingState.value
            }
        }
        if (flags and 4L != 0L) {
            this.backButton.setOnClickListener(this.backCallback)
            this.clearButton.setOnClickListener(this.clearHistoryCallback)
            // A new watcher is made on each pass with bit 4, and every one of them shares
            // domainWatcher.
            val watcher = SearchTextWatcher(this.domainWatcher)
            // The installed watcher is kept in a view tag so it can be swapped on rebind
            val previous = this.domainInput.getTag(R.id.textWatcher)
            this.domainInput.setTag(R.id.textWatcher, watcher)
            val previousWatcher = previous as TextWatcher?
            if (previousWatcher != null) {
                // Without this removal, every invalidateAll would add another watcher to the same
                // input, and each keystroke would be reported once for each such pass that had
                // run.
                this.domainInput.removeTextChangedListener(previousWatcher)
            }
            this.domainInput.addTextChangedListener(watcher)
            this.clearInputButton.setOnClickListener(this.clearInputCallback)
            this.startButton.setOnClickListener(this.startCallback)
            this.pingLabel.setOnClickListener(this.pingCallback)
            this.tracerouteLabel.setOnClickListener(this.tracerouteCallback)
            this.httpLabel.setOnClickListener(this.httpCallback)
            this.portLabel.setOnClickListener(this.portCallback)
            this.dnsLabel.setOnClickListener(this.dnsCallback)

        }
        if (pingStateFlags != 0L) {
            // Runs after the watcher is attached, so the new watcher is already listening when the
            // domain is written. A null domain is passed on unchanged to TextBindingAdapter.
            TextBindingAdapter.setText(this.domainInput, domain)
        }
    }

    /**
     * This reports pending work whenever any dirty bit is still set.
     */
    override fun hasPendingBindings(): Boolean {
        // Takes the same lock as the writers, so a bit set on another thread is seen here.
        synchronized(this) {
            if (this@PingFragmentBindingImpl.dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Only local field 0 with field id 0 marks bit 1 and reports a change. Any other ids return
     * false and schedule no rebind.
     */
    override fun onFieldChange(localFieldId: Int, field: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        // A LiveData registration reports a new value with field id 0, so each pingState update
        // takes this path. Returning true is what makes the runtime schedule the pass that
        // rewrites the domain text.
        if (fieldId == 0) {
            synchronized(this) {
                this@PingFragmentBindingImpl.dirtyFlags = this@PingFragmentBindingImpl.dirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    /**
     * The id passed to each ClickListener in init decides the action here, and each listener is
     * named after it. For example, pingLabel gets pingCallback, which carries id 4 and opens the
     * ping page.
     */
    override fun onClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val fragment = this.pingFragment
                if (fragment != null) {
                    fragment.navigateUp()
                }
            }

            2 -> {
                val fragment = this.pingFragment
                if (fragment != null) {
                    // Emptying pingState triggers onFieldChange, so the next pass, with flags 1,
                    // writes the empty text into domainInput. The view itself is not cleared here.
                    fragment.pingState.value = ""
                }
            }

            3 -> {
                val fragment = this.pingFragment
                if (fragment != null) {
                    val pingState = fragment.pingState
                    val domain = pingState.value
                    // Both null and empty text end in the toast. Any other text goes on, even text
                    // made only of spaces, since nothing trims it.
                    if (domain != null && domain.length != 0) {
                        val inputManager = fragment.requireContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // The soft keyboard is hidden before navigation, but only while the input
                        // method is active.
                        if (inputManager.isActive) {
                            val view = fragment.view
                            inputManager.hideSoftInputFromWindow(view?.windowToken, 0)
                        }
                        // The current domain is passed to the details screen under the key "data".
                        val args = bundleOf(Pair("data", pingState.value))
                        fragment.navigateToDestination(R.id.action_dns_to_details, args)
                    } else {
                        Toast.makeText(fragment.requireContext(), "Domain is Empty", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            4 -> {
                val fragment = this.pingFragment
                if (fragment != null) {
                    // Cases 4 to 8 differ only in which string resource they read, each through
                    // its own label's resources, before handing it to openSite.
                    fragment.openSite(this.pingLabel.resources.getString(R.string.ping))
                }
            }

            5 -> {
                val fragment = this.pingFragment
                if (fragment != null) {
                    fragment.openSite(this.tracerouteLabel.resources.getString(R.string.traceroute))
                }
            }

            6 -> {
                val fragment = this.pingFragment
                if (fragment != null) {
                    fragment.openSite(this.httpLabel.resources.getString(R.string.http))
                }
            }

            7 -> {
                val fragment = this.pingFragment
                if (fragment != null) {
                    fragment.openSite(this.portLabel.resources.getString(R.string.port))
                }
            }

            8 -> {
                val fragment = this.pingFragment
                if (fragment != null) {
                    fragment.openSite(this.dnsLabel.resources.getString(R.string.dns))
                }
            }

            // The ping runner and the result list are cleared first, and the adapter is notified
            // afterwards so the list is redrawn empty.
            9 -> {
                val fragment = this.pingFragment
                if (fragment != null) {
                    fragment.preferenceUtil.clearPing()
                    fragment.adapter.items.clear()
                    fragment.adapter.notifyDataSetChanged()
                }
            }

            else -> {
            }
        }
    }

    /**
     * Overwrites any pending bits with 4 rather than adding to them. Since 4 lies in mask 7, the
     * scheduled pass still rereads pingState, so a pending bit 1 loses nothing.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Returns false for every id, so no variable can be set on this binding through the generic
     * setter.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
