package app.tasks

import app.tasks.a2_2
import app.tasks.j1_2
import app.tasks.x1_2
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import ir.tortaren.savinhesab.R
import java.util.LinkedHashMap
import java.util.concurrent.Executor

/**
 * Five untyped slots are shared by unrelated roles. Each constructor and method casts them to the
 * types it needs, so a slot filled for one role throws ClassCastException when another role reads
 * it.
 */
class InventoryPickerBinding : y4.b_2 {
    @JvmField
    public var primary: Any? = null
    @JvmField
    public var secondary: Any? = null
    @JvmField
    public var tertiary: Any? = null
    @JvmField
    public var quaternary: Any? = null
    @JvmField
    public var quinary: Any? = null

    public constructor(initialState: Map<String, Any?>) {
        primary = w9.w_2.h(initialState)
        secondary = LinkedHashMap<String, Any?>()
        tertiary = LinkedHashMap<String, Any?>()
        quaternary = LinkedHashMap<String, Any?>()
        quinary = e3.l_2(3, this)
    }

    public constructor(
        layout: ConstraintLayout?,
        button: MaterialButton?,
        view: TextView?,
        group: ViewGroup?,
        group1: ViewGroup?,
        view1: TextView?,
    ) {
        primary = button
        secondary = view
        tertiary = group
        quaternary = group1
        quinary = view1
    }

    public constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, o4: Any?) {
        primary = o
        secondary = o1
        tertiary = o2
        quaternary = o3
        quinary = o4
    }

    public constructor()

    /**
     * All five slots are checked before anything is thrown, so the message lists every missing
     * property at once. For example, null primary and tertiary give "Missing required properties:
     * surface mirrorMode". A non-null slot of the wrong type fails at its cast instead.
     */
    public fun build(): m0.k_2 {
        var missing: String
        if (primary as m0.v0_2? == null) {
            missing = " surface"
        } else {
            missing = ""
        }
        if (secondary as List<*>? == null) {
            missing = missing + " sharedSurfaces"
        }
        if (tertiary as Int? == null) {
            missing = missing + " mirrorMode"
        }
        if (quaternary as Int? == null) {
            missing = missing + " surfaceGroupId"
        }
        if (quinary as g0.z_2? == null) {
            missing = missing + " dynamicRange"
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return m0.k_2(
            primary as m0.v0_2?,
            secondary as List<*>?,
            tertiary as Int?,
            quaternary as Int?,
            quinary as g0.z_2?,
        )
    }

    public fun createSession(
        session: a2_2,
        streamToSurfaceMap: Map<*, *>,
        outputToSurfaceMap: Map<*, *>,
    ): j1_2 {
        // Here quaternary must hold an x1_2, while hasPendingItem and flushOnError read the same
        // slot as xa.g_2.
        val processorConfig = primary as c0.o_2
        val streamConfig = secondary as z.j_2
        val sizes = streamConfig.i
        val configLists = tertiary as d0.e0_2
        val previewMode = quinary as z.m1_2
        val saveContactTask = quaternary as x1_2
        val resolve = saveContactTask.a.d(streamConfig.a)
        return j1_2(
            session,
            processorConfig,
            sizes,
            streamToSurfaceMap,
            outputToSurfaceMap,
            configLists,
            previewMode,
            z.q_2.c(resolve),
        )
    }

    /**
     * True whenever f returns anything other than an xa.m_2 instance.
     */
    public fun hasPendingItem(key: d0.n_2): Boolean = (quaternary as xa.g_2<Any?>).f(key) !is xa.m_2

    public fun linkOutputEdge(
        surfaceA: m0.c0_2?,
        surfaceB: m0.c0_2?,
        edgeA: w0.k_2,
        edgeB: w0.k_2,
        entry: Map.Entry<*, *>,
    ) {
        val value = entry.value as w0.k_2
        y5.la_2.a("DualSurfaceProcessorNode", "     -> outputEdge = $value")
        // Both infos take their fields from the two halves of the entry key, a for edge A and b
        // for edge B. A surface is passed only when that edge's c flag is set, otherwise null.
        val surfaceInfo1 =
            g0.g_2(
                edgeA.g.a,
                (entry.key as x0.a_2).a.d,
                if (edgeA.c) surfaceA else null,
                (entry.key as x0.a_2).a.f,
                (entry.key as x0.a_2).a.g,
            )
        val surfaceInfo2 =
            g0.g_2(
                edgeB.g.a,
                (entry.key as x0.a_2).b.d,
                if (edgeB.c) surfaceB else null,
                (entry.key as x0.a_2).b.f,
                (entry.key as x0.a_2).b.g,
            )
        val id = (entry.key as x0.a_2).a.c
        y5.zc.a()
        value.a()
        // j marks the edge as linked. It is tested before it is set, so a repeat call for the same
        // edge reaches this check with j already true.
        y5.ma.f("Consumer can only be linked once.", !value.j)
        value.j = true
        val state = value.l
        // The future and its listener both run on the executor from y5.nd.d(). The listener holds
        // this binding and the edge.
        val future =
            r0.f_2.f(
                state.c(),
                w0.h(value, state, id, surfaceInfo1, surfaceInfo2),
                y5.nd.d(),
            )
        val listener = p.b_2(this, value, 25, false)
        val executor = y5.nd.d()
        future.a(r0.e_2(0, future, listener), executor)
    }

    /**
     * The value is stored first, then pushed to any holder registered under the same key in
     * tertiary and quaternary. A key with no holder in either map is only stored.
     */
    public fun putValue(key: String, value: Any?) {
        (primary as LinkedHashMap<String, Any?>).put(key, value)
        val t =
            (tertiary as LinkedHashMap<String, Any?>).get(key)
                as ya.t_2<Any?>?
        if (t != null) {
            (t as ya.j0_2<Any?>).h(value)
        }
        val t1 =
            (quaternary as LinkedHashMap<String, Any?>).get(key)
                as ya.t_2<Any?>?
        if (t1 != null) {
            (t1 as ya.j0_2<Any?>).h(value)
        }
    }

    override fun get(): Any {
        // Providers are read in slot order, primary to quinary, and passed to a5.c_2 in that
        // order. The tertiary result is cast to a5.b_2 again.
        val b = (primary as u9.a_2<*>).get()
        val d = (secondary as u9.a_2<*>).get()
        val d1 = (tertiary as a5.b_2).get()
        val b1 = (quaternary as u9.a_2<*>).get()
        return a5.c_2(b as Executor, d as x4.d_2, d1 as a5.b_2, b1 as c5.c_2, (quinary as u9.a_2<*>).get() as d5.c_2)
    }

    public fun flushOnError(e: Throwable) {
        val channel = quinary as w9.h<Any?>
        val e122 = quaternary as xa.g_2<Any?>
        // Items are drained only when h(e, false) returns true. C() is polled without suspending
        // until it returns an xa.m_2.
        if (e122.h(e, false)) {
            var ifNotClosed = e122.C()
            while (ifNotClosed !is xa.m_2) {
                xa.n_2.a(ifNotClosed)
                val e1 = ifNotClosed
                channel.addLast(e1)
                ifNotClosed = e122.C()
            }
            if (!channel.isEmpty()) {
                (primary as ja.l_2<Any?, Any?>).invoke(w9.k_2.R(channel))
                channel.clear()
            }
        }
    }

    companion object {

        @JvmStatic
        public fun inflate(inflater: LayoutInflater): InventoryPickerBinding {
            // Each required view is looked up in turn. The first one missing throws
            // NullPointerException naming its resource ID, and later views are not checked.
            val inflate = inflater.inflate(R.layout.activity_product_picker, null, false)
            val i = R.id.btnScanBarcode
            val imageButton = y5.u1_2.a(inflate, R.id.btnScanBarcode) as ImageButton?
            if (imageButton != null) {
                val i2 = R.id.recyclerProducts
                val recyclerView = y5.u1_2.a(inflate, R.id.recyclerProducts) as RecyclerView?
                if (recyclerView != null) {
                    val i3 = R.id.searchView
                    val searchView = y5.u1_2.a(inflate, R.id.searchView) as SearchView?
                    if (searchView != null) {
                        val i4 = R.id.tvEmpty
                        val textView = y5.u1_2.a(inflate, R.id.tvEmpty) as TextView?
                        if (textView != null) {
                            // Five values match the untyped five-argument constructor, so the
                            // LinearLayout root lands in primary.
                            return InventoryPickerBinding(
                                inflate as LinearLayout,
                                imageButton,
                                recyclerView,
                                searchView,
                                textView,
                            )
                        }
                        throw NullPointerException(
                            "Missing required view with ID: "
                                .plus(inflate.resources.getResourceName(i4))
                        )
                    }
                    throw NullPointerException(
                        "Missing required view with ID: "
                            .plus(inflate.resources.getResourceName(i3))
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: "
                        .plus(inflate.resources.getResourceName(i2))
                )
            }
            throw NullPointerException(
                "Missing required view with ID: "
                    .plus(inflate.resources.getResourceName(i))
            )
        }

        @JvmStatic
        public fun inflate(inflater: LayoutInflater, group: ViewGroup?): InventoryPickerBinding {
            // The parent supplies layout params only. With attachToRoot false, the card is not
            // added to it.
            val inflate = inflater.inflate(R.layout.item_category_or_vahed, group, false)
            val i = R.id.btnDelete
            val imageButton = y5.u1_2.a(inflate, R.id.btnDelete) as ImageButton?
            if (imageButton != null) {
                val i2 = R.id.btnEdit
                val imageButton2 = y5.u1_2.a(inflate, R.id.btnEdit) as ImageButton?
                if (imageButton2 != null) {
                    val i3 = R.id.tvDescription
                    val textView = y5.u1_2.a(inflate, R.id.tvDescription) as TextView?
                    if (textView != null) {
                        val i4 = R.id.tvName
                        val textView2 = y5.u1_2.a(inflate, R.id.tvName) as TextView?
                        if (textView2 != null) {
                            return InventoryPickerBinding(
                                inflate as CardView,
                                imageButton,
                                imageButton2,
                                textView,
                                textView2,
                            )
                        }
                        throw NullPointerException(
                            "Missing required view with ID: "
                                .plus(inflate.resources.getResourceName(i4))
                        )
                    }
                    throw NullPointerException(
                        "Missing required view with ID: "
                            .plus(inflate.resources.getResourceName(i3))
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: "
                        .plus(inflate.resources.getResourceName(i2))
                )
            }
            throw NullPointerException(
                "Missing required view with ID: "
                    .plus(inflate.resources.getResourceName(i))
            )
        }

        // Receives items into the buffer and hands the buffer to the consumer until it stops taking items.
        @JvmStatic
        suspend fun collectAndEmit(loggerProvider: InventoryPickerBinding) {
            val channel = loggerProvider.quaternary as xa.g_2<Any?>
            val channel2 = loggerProvider.quinary as w9.h<Any?>
            try {
                while (true) {
                    // A() suspends until one item arrives. The inner drain then takes what is
                    // already queued without waiting.
                    channel2.addLast(channel.A())
                    while (!channel2.isEmpty()) {
                        var ifNotClosed = channel.C()
                        while (ifNotClosed !is xa.m_2) {
                            xa.n_2.a(ifNotClosed)
                            val e11 = ifNotClosed
                            channel2.addLast(e11)
                            ifNotClosed = channel.C()
                        }
                        val count = channel2.X
                        val emitter = loggerProvider.secondary as d0.s_2
                        emitter.b(channel2)
                        // When b leaves X unchanged, the inner loop ends and the outer loop waits
                        // on A() again instead of offering the same buffer repeatedly.
                        if (count == channel2.X) {
                            break
                        }
                    }
                }
            } catch (th: Throwable) {
                // Items still queued are flushed to primary before the error is rethrown to the
                // caller.
                loggerProvider.flushOnError(th)
                throw th
            }
        }
    }
}
