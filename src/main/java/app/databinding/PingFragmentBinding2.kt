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
 * The os array holds 13 views by child index. Slots 0, 12 and 11 go to the base class, and the
 * rest are assigned in init.
 */
class PingFragmentBinding2 private constructor(
    root: View,
    os: Array<Any?>
) : PingFragmentBinding(
    root,
    os[0] as LinearLayout,
    os[12] as RecyclerView,
    os[11] as FrameLayout
), ClickHandler {

    companion object {
        /**
         * Only rightRl and recyclerView are mapped by id, to slots 11 and 12.
         */
        val idToChildIndex = SparseIntArray().apply {
            put(R.id.rightRl, 11)
            put(R.id.recyclerView, 12)
        }
    }

    val domainWatcher: BindingCallback = BindingCallback(10, this)
    /**
     * Bit 4 stands for the initial wiring of the listeners and is set in init. Bit 1 is set by Z
     * when the ping state changes.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    val backButton: ImageView
    val clearButton: ImageView
    @JvmField
    val domainInput: EditText
    val iconButton: ImageView
    val resultLabel: TextView
    val pingLabel: TextView
    val tracerouteLabel: TextView
    val httpLabel: TextView
    val portLabel: TextView
    val dnsLabel: TextView
    val dnsCallback: ClickListener
    val pingCallback: ClickListener
    val clearIconCallback: ClickListener
    val startCallback: ClickListener
    val stopCallback: ClickListener
    val portCallback: ClickListener
    val httpCallback: ClickListener
    val tracerouteCallback: ClickListener
    val resetCallback: ClickListener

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
        this.rootLayout.setTag(null)
        this.backButton = os[1] as ImageView
        this.backButton.setTag(null)
        this.clearButton = os[10] as ImageView
        this.clearButton.setTag(null)
        this.domainInput = os[2] as EditText
        this.domainInput.setTag(null)
        this.iconButton = os[3] as ImageView
        this.iconButton.setTag(null)
        this.resultLabel = os[4] as TextView
        this.resultLabel.setTag(null)
        this.pingLabel = os[5] as TextView
        this.pingLabel.setTag(null)
        this.tracerouteLabel = os[6] as TextView
        this.tracerouteLabel.setTag(null)
        this.httpLabel = os[7] as TextView
        this.httpLabel.setTag(null)
        this.portLabel = os[8] as TextView
        this.portLabel.setTag(null)
        this.dnsLabel = os[9] as TextView
        this.dnsLabel.setTag(null)
        setRootTag(root)
        this.dnsCallback = ClickListener(this, 4)
        this.pingCallback = ClickListener(this, 2)
        this.clearIconCallback = ClickListener(this, 3)
        this.startCallback = ClickListener(this, 1)
        this.stopCallback = ClickListener(this, 9)
        this.portCallback = ClickListener(this, 7)
        this.httpCallback = ClickListener(this, 8)
        this.tracerouteCallback = ClickListener(this, 5)
        this.resetCallback = ClickListener(this, 6)
        // Setting 4 here makes the first pass attach the listeners. Because 4 lies inside mask 7,
        // that pass also reads the ping state.
        synchronized(this) {
            this.dirtyFlags = 4L
        }

        requestRebind()

    }

    override fun executeBindings() {
        // The flags are read and cleared under the same lock that Z and init use, so a change
        // marked during this pass survives for the next pass.
        val flags: Long = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        val fragment: PingFragment? = this.pingFragment
        // Mask 7 covers bits 1, 2 and 4. Flags 1 refresh only the domain text, while flags 5 also
        // rewire every listener.
        val pingStateFlags = flags and 7L
        var domain: String? = null
        if (pingStateFlags != 0L) {
            val pingState = fragment?.pingState
            updateLiveDataRegistration(0, pingState)
            if (pingState != null) {
                // The domain stays null when there is no fragment or no ping state.
                domain = pingState.value as String?
            }
        }
        if (flags and 4L != 0L) {
            this.backButton.setOnClickListener(this.startCallback)
            this.clearButton.setOnClickListener(this.stopCallback)
            val watcher = SearchTextWatcher(this.domainWatcher)
            // The installed watcher is kept in a view tag so it can be swapped on rebind
            val previous = this.domainInput.getTag(R.id.textWatcher)
            this.domainInput.setTag(R.id.textWatcher, watcher)
            val previousWatcher = previous as TextWatcher?
            if (previousWatcher != null) {
                this.domainInput.removeTextChangedListener(previousWatcher)
            }
            this.domainInput.addTextChangedListener(watcher)
            this.iconButton.setOnClickListener(this.pingCallback)
            this.resultLabel.setOnClickListener(this.clearIconCallback)
            this.pingLabel.setOnClickListener(this.dnsCallback)
            this.tracerouteLabel.setOnClickListener(this.tracerouteCallback)
            this.httpLabel.setOnClickListener(this.resetCallback)
            this.portLabel.setOnClickListener(this.portCallback)
            this.dnsLabel.setOnClickListener(this.httpCallback)

        }
        if (pingStateFlags != 0L) {
            TextBindingAdapter.setText(this.domainInput, domain)
        }
    }

    /**
     * This reports pending work whenever any dirty bit is still set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this@PingFragmentBinding2.dirtyFlags == 0L) {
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
        if (fieldId == 0) {
            synchronized(this) {
                this@PingFragmentBinding2.dirtyFlags = this@PingFragmentBinding2.dirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    /**
     * The id passed to each ClickListener in init decides the action here, not the field name. For
     * example, pingLabel gets dnsCallback, which carries id 4 and opens the ping page.
     */
    override fun onClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val fragment = this.pingFragment
                if (fragment != null) {
                    fragment.handleDeepLink()
                }
            }

            2 -> {
                val fragment = this.pingFragment
                if (fragment != null) {
                    fragment.pingState.value = ""
                }
            }

            3 -> {
                val fragment = this.pingFragment
                if (fragment != null) {
                    val pingState = fragment.pingState
                    val domain = pingState.value as CharSequence?
                    if (domain != null && domain.length != 0) {
                        val manager = fragment.requireContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // The soft keyboard is hidden before navigation, but only while the input
                        // method is active.
                        if (manager.isActive) {
                            val view = fragment.view
                            manager.hideSoftInputFromWindow(view?.windowToken, 0)
                        }
                        // The current domain is passed to the details screen under the key "data".
                        val pingNavigate = bundleOf(Pair("data", pingState.value))
                        fragment.navigateToDestination(R.id.action_dns_to_details, pingNavigate)
                    } else {
                        Toast.makeText(fragment.requireContext(), "Domain is Empty", 0).show()
                    }
                }
            }

            4 -> {
                val fragment = this.pingFragment
                if (fragment != null) {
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

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
