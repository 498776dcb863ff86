/*
 * Implements many unrelated callback and wrapper interfaces in one class, where the integer kind
 * and the runtime type of target decide what each call does. Each override casts target to the
 * type it expects and forwards to it, so a kind paired with the wrong target fails with a
 * ClassCastException only when that member is called. Groups of members share one target type: the
 * StreamConfigurationMap readers, the NestedScrollView fling members, the list-update forwarders,
 * and the per-index version counters kept in a MutableStateFlow of IntArray. The companion builds
 * camera info wrappers and feature errors, and resolveFeatureGroup searches feature combinations
 * by priority through recursion.
 */
package app.camera.impl

import a1.l_2

import ab.a0_2

import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Parcel
import android.util.Log
import android.util.Size
import android.view.MenuItem
import android.view.Surface
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView

import com.google.android.material.bottomsheet.BottomSheetBehavior

import g0.a1_2
import g0.d1_2
import g0.h0_2
import g0.i1_2
import g0.p1_2
import g0.t0_2
import g0.z1_2

import h2.b2_2
import h2.q_2
import h2.y1_2

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

import k.d0_2
import k.j_2
import k.w_2

import k3.k0_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

import l.d3_2
import l.h3_2
import l.o_2
import l.x0_2


import l8.n_2
import l8.s_2

import m0.e1_2
import m0.m2_2

import y5.ad
import y5.jc
import y5.la_2
import y5.ma

/**
 * Shared implementation of several small callbacks and wrappers. [kind] selects the behaviour
 * of the members that differ per use, and [target] is the wrapped object.
 */
open class ForwardingAdapter(@JvmField val kind: Int, @JvmField val target: Any?) :
    k0_2, w_2, j_2, x0_2, e1_2, h2.h, q_2, n_2<Any?>, m6.c_2, k5.h<Any?, Any?>, Flow<Any?>,
    l1.j_2<Any?>, r0.a_2<Any?, Any?>, r0.c_2<Any?> {

    companion object {

        /**
         * Null input gives null, so i and u can pass a missing value straight through; otherwise
         * the Size is built with cameraInfo.c() as width and a() as height, per Android's
         * Size(width, height) order.
         */
        @JvmStatic
        fun toCameraInfoWrapper(cameraInfo: a1_2?): p1_2? {
            if (cameraInfo == null) return null
            val emptyBundle = m2_2.b
            return p1_2(
                cameraInfo,
                Size(cameraInfo.c(), cameraInfo.a()),
                s0.b_2(l_2(null, emptyBundle, cameraInfo.x().c())),
            )
        }

        /**
         * Returns the use cases the feature needs when none of them is among [individuals],
         * or null when a suitable use case is present.
         */
        @JvmStatic
        fun buildUnsupportedFeatureError(
            featureGroup: h0.a_2,
            individuals: List<z1_2>,
        ): UnsupportedFeatureError? {
            val backgroundFeatureComboId = individuals.any { it is t0_2 }
            val hasPreviewOrVideo = individuals.any { it is i1_2 || ad.c(it) }
            val hasPreviewVideoOrAnalysis = individuals.any { it is i1_2 || it is h0_2 || ad.c(it) }
            val hasVideo = individuals.any { ad.c(it) }
            val preview = i0.d_2.PREVIEW
            val videoCapture = i0.d_2.VIDEO_CAPTURE
            // The ordinal of the feature's a() value picks which use cases must be present, and
            // null means the need is met. For example, ordinal 4 with no use case for which ad.c
            // is true yields the VIDEO_CAPTURE name, and ordinal 0 is satisfied by either an i1_2
            // or a use case for which ad.c is true.
            val problemComboUseCaseString: String? = when (featureGroup.a().ordinal) {
                0 -> if (hasPreviewOrVideo) null else "$preview or $videoCapture"
                1 -> if (hasPreviewVideoOrAnalysis) {
                    null
                } else "$preview or $videoCapture or ${i0.d_2.IMAGE_ANALYSIS}"
                2 -> {
                    featureGroup as j0.e_2
                    throw NullPointerException()
                }
                3 -> if (backgroundFeatureComboId) null else i0.d_2.IMAGE_CAPTURE.toString()
                4 -> if (hasVideo) null else videoCapture.toString()
                else -> throw a0_2()
            }
            // A non-null string holds the names of the required use cases, none of which was found
            // among individuals.
            if (problemComboUseCaseString != null) {
                return UnsupportedFeatureError(problemComboUseCaseString, featureGroup)
            }
            return null
        }
    }

    /**
     * Kind 20 expects a chain and every other kind a list future; in both, the completer goes into
     * a field that the message passed with the null check says may be set only once.
     */
    override fun B(i1: l1.i<Any?>): Any? {
        when (kind) {
            20 -> {
                val chain = target as r0.d_2
                ma.f("The result can only set once!", chain.W == null)
                chain.W = i1
                return "FutureChain[$chain]"
            }
            else -> {
                val listFuture = target as r0.i
                ma.f("The result can only set once!", listFuture.a0 == null)
                listFuture.a0 = i1
                return "ListFuture[$this]"
            }
        }
    }

    /**
     * Row ids come from the old list V and the new list W at the given positions. When both are
     * present, a() of the callback at differ.Z.b.X decides. An id on one side only raises
     * AssertionError, and two missing ids count as equal.
     */
    fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val differ = target as k3.c_2
        val oldRowId = differ.V[oldItemPosition]
        val newRowId = differ.W[newItemPosition]
        if (oldRowId != null && newRowId != null) {
            return (differ.Z.b.X as k3.b_2<Any?>).a(oldRowId, newRowId)
        }
        if (oldRowId != null || newRowId != null) {
            throw AssertionError()
        }
        return true
    }

    /**
     * Uses the same lookup as areContentsTheSame, but the identity check is b() of the same
     * callback.
     */
    fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val differ = target as k3.c_2
        val oldRowId = differ.V[oldItemPosition]
        val newRowId = differ.W[newItemPosition]
        if (oldRowId != null && newRowId != null) {
            return (differ.Z.b.X as k3.b_2<Any?>).b(oldRowId, newRowId)
        }
        // Unlike areContentsTheSame, a row with an id on one side only is reported as different
        // rather than rejected.
        return oldRowId == null && newRowId == null
    }

    /**
     * The call is forwarded only when the menu view holds a callback in t0; otherwise it is
     * dropped.
     */
    override fun E(menu: k.l_2) {
        val callback: j_2? = (target as ActionMenuView).t0
        if (callback != null) {
            callback.E(menu)
        }
    }

    /** Forwards the collector to the wrapped state flow; never returns normally. */
    suspend fun collectVersions(collector: FlowCollector<IntArray>): Nothing {
        (target as MutableStateFlow<IntArray>).collect(collector)
    }

    fun checkItemPair(oldItemPosition: Int, newItemPosition: Int) {
        val differ = target as k3.c_2
        val oldRowId = differ.V[oldItemPosition]
        val newRowId = differ.W[newItemPosition]
        // Both positions must hold row ids, or an AssertionError is thrown.
        if (oldRowId == null || newRowId == null) {
            throw AssertionError()
        }
        differ.Z.b.X
    }

    /**
     * Adds the features of [appId] from [iden] on, one at a time in priority order, and returns
     * the first combination with the required features that the camera supports.
     */
    fun resolveFeatureGroup(
        adapter: d1_2,
        appId: ArrayList<h0.a_2>,
        iden: Int,
        resolvedFeatures: List<h0.a_2>,
    ): FeatureGroupResolution {
        // Base case: every candidate in appId has been either taken or skipped. out is the Set
        // union of the required features in adapter.g and those chosen so far, so a feature
        // present in both appears once.
        if (iden >= appId.size) {
            val out = (adapter.g as Set<h0.a_2>) + resolvedFeatures
            la_2.a(
                "DefaultFeatureGroupResolver",
                "getFeatureListResolvedByPriority: features = $out, useCases = ${adapter.e as List<*>}"
            )
            // Takes the distinct a() values of the chosen features. If two chosen features share
            // one a() value, the filter below finds two entries for it and the whole combination
            // is rejected.
            val sortedBasicCombination = out.map { it.a() }.distinct()

            // Each feature type may appear only once.
            for (currentPriorityCombination in sortedBasicCombination) {
                val useCaseWithCurrentPriority = out.filter {
                    it.a() == currentPriorityCombination
                }

                if (useCaseWithCurrentPriority.size > 1) {
                    return UnsupportedResolution
                }
            }

            // Each feature must first pass its own b check against this camera. Only then is the
            // whole group tried through jc.a, and failing either step rejects the combination.
            val cameraInfo = target as m0.a0_2
            val resolvedGroup = i0.c_2(out)
            for (feature in out) {
                if (!feature.b(adapter, cameraInfo)) {
                    la_2.a("CameraInfoInternal", "$feature is not supported.")
                    return UnsupportedResolution
                }
            }
            // An IllegalArgumentException or s0.d_2 from jc.a is not propagated; it is logged
            // under the CameraInfoInternal tag and the combination is treated as unsupported.
            try {
                jc.a(cameraInfo, adapter, resolvedGroup)
            } catch (e: IllegalArgumentException) {
                val tag = la_2.j("CameraInfoInternal")
                if (la_2.h(3, tag)) {
                    Log.d(tag, "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                }
                return UnsupportedResolution
            } catch (e: s0.d_2) {
                val tag = la_2.j("CameraInfoInternal")
                if (la_2.h(3, tag)) {
                    Log.d(tag, "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                }
                return UnsupportedResolution
            }
            return SupportedResolution(i0.c_2(out))
        }
        // Include-first search over the candidates. With appId [A, B] and no chosen features, the
        // sets tried are {A,B}, {A}, {B} and {}, and the first supported one is returned.
        // Higher-priority features are therefore kept whenever possible, at a cost of up to 2^n
        // base checks.
        val nextIndex = iden + 1
        val matchingCombination = resolvedFeatures + appId[iden]

        // First try with the feature at this priority added.
        val response = resolveFeatureGroup(adapter, appId, nextIndex, matchingCombination)

        if (response is SupportedResolution) {
            return response
        }

        // Otherwise go on without it.
        return resolveFeatureGroup(adapter, appId, nextIndex, resolvedFeatures)
    }

    fun getOutputFormats(): Array<Int>? {
        var formats: Array<Int>? = null
        // Returns null when the map is null, or when reading outputFormats throws
        // NullPointerException or IllegalArgumentException, which are logged rather than rethrown.
        // Otherwise the int array is boxed into Array<Int>.
        val outputFormats: IntArray? = try {
            val map = target as StreamConfigurationMap?
            if (map != null) {
                map.outputFormats
            } else {
                null
            }
        } catch (e: NullPointerException) {
            la_2.l(
                "StreamConfigurationMapCompatBaseImpl",
                "Failed to get output formats from StreamConfigurationMap",
                e
            )
            null
        } catch (e: IllegalArgumentException) {
            la_2.l(
                "StreamConfigurationMapCompatBaseImpl",
                "Failed to get output formats from StreamConfigurationMap",
                e
            )
            null
        }
        if (outputFormats != null) {
            formats = outputFormats.toTypedArray()
        }
        return formats
    }

    fun getOutputMinFrameDuration(format: Int, size: Size): Long {
        // A null map yields 0 rather than a duration.
        val map = target as StreamConfigurationMap?
        if (map != null) {
            return map.getOutputMinFrameDuration(format, size)
        }
        return 0L
    }

    fun getOutputSizes(format: Int): Array<Size>? {
        // A null map yields null, the same as having no sizes for the format.
        val map = target as StreamConfigurationMap?
        if (map != null) {
            return map.getOutputSizes(format)
        }
        return null
    }

    /** Increments the counter of every index contained in [tableIds]. */
    fun incrementVersions(tableIds: Set<Int>) {
        // An empty set causes no emission. Otherwise a new array is built so that the StateFlow,
        // which compares by equals and therefore by reference for arrays, emits it. update retries
        // if another thread changed the value meanwhile. For example, [0,2,5] with tableIds {1}
        // becomes [0,3,5], and ids outside the array are ignored.
        if (!tableIds.isEmpty()) {
            val versions = target as MutableStateFlow<IntArray>
            versions.update { current ->
                IntArray(current.size) { index ->
                    if (tableIds.contains(index)) current[index] + 1 else current[index]
                }
            }
        }
    }

    suspend fun runOnIo(): Any? {
        // Switches to Dispatchers.IO for the block built around this adapter and resumes the
        // caller with the block's result.
        return withContext(
            Dispatchers.IO,
            a0.x2_2(this, null, 13) as suspend CoroutineScope.() -> Any?
        )
    }

    /**
     * Members whose target is d6.j_2 forward to it unchanged; i and u also pass their result
     * through toCameraInfoWrapper.
     */
    override fun a(): Int {
        return (target as d6.j_2).a()
    }

    /**
     * Writes the interface token and the request into a pooled Parcel and sends it as transaction
     * 1 with flag 1, which is IBinder.FLAG_ONEWAY, so no reply parcel is given. The finally block
     * recycles the parcel even if transact throws. completionSource.a.h(null) runs only after
     * transact returns.
     */
    override fun accept(client: Any?, taskSource: Any?) {
        val gmsClient: com.google.android.gms.common.internal.a_2 = client as n5.c_2
        val completionSource = taskSource as d6.g_2
        val service: v5.a_2 = gmsClient.q() as n5.a_2
        val request = target as l5.k_2
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.e)
        v5.c_2.c(parcel, request)
        try {
            service.d.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        completionSource.a.h(null)
    }

    override fun apply(input: Any?): m7.a_2<Any?> {
        return r0.f_2.c((target as o.a_2<Any?, Any?>).apply_2(input))
    }

    /**
     * The d0_2 branch runs before forwarding, and the presenter's callback Z is notified only when
     * it is set.
     */
    override fun b(menu: k.l_2, allMenusAreClosing: Boolean) {
        if (menu is d0_2) {
            menu.z.k().c(false)
        }
        val callback: w_2? = (target as l.l_2).Z
        if (callback != null) {
            callback.b(menu, allMenusAreClosing)
        }
    }

    override fun c(): Int {
        return (target as d6.j_2).c()
    }

    override fun close() {
        (target as d6.j_2).close()
    }

    /**
     * If delivering the result throws, the throwable goes to completer.c instead of propagating to
     * the caller.
     */
    override fun d(result: Any?) {
        val completer = target as l1.i<Any?>
        try {
            completer.a(result)
        } catch (e: Throwable) {
            completer.c(e)
        }
    }

    override fun e(view: View, insets: b2_2): b2_2 {
        when (kind) {
            // Kind 11 swaps the dialog's edge-to-edge callback. The old callback is removed from
            // the behavior's list, and a new one is built from the new insets and applied to the
            // window. It is added only if it is absent, so repeated inset dispatches keep a single
            // registered callback.
            11 -> {
                val dialog = target as l6.f_2
                val previousCallback = dialog.i0
                if (previousCallback != null) {
                    dialog.b0.a0_3.remove(previousCallback)
                }
                val edgeToEdgeCallback = l6.e_2(dialog.e0, insets)
                dialog.i0 = edgeToEdgeCallback
                edgeToEdgeCallback.e(dialog.window)
                val behavior: BottomSheetBehavior<*> = dialog.b0
                val currentCallback = dialog.i0
                val callbacks = behavior.a0_3
                if (!callbacks.contains(currentCallback)) {
                    callbacks.add(currentCallback)
                }
                return insets
            }
            else -> {
                val impl: y1_2 = insets.a
                val layout = target as CoordinatorLayout
                // Work is done only when the insets differ from the stored ones. Drawing stays
                // enabled when insets.d() is positive or a background exists, because
                // setWillNotDraw(true) would skip onDraw.
                if (!Objects.equals(layout.l0, insets)) {
                    layout.l0 = insets
                    val drawStatusBarBackground = insets.d() > 0
                    layout.m0 = drawStatusBarBackground
                    layout.setWillNotDraw(!drawStatusBarBackground && layout.background == null)
                    // Children that fit system windows are visited until the insets are consumed.
                    if (!impl.r()) {
                        val childCount = layout.childCount
                        for (index in 0 until childCount) {
                            val child = layout.getChildAt(index)
                            if (child.fitsSystemWindows && (child.layoutParams as t1.e_2).a != null
                                && impl.r()
                            ) {
                                break
                            }
                        }
                    }
                    layout.requestLayout()
                }
                return insets
            }
        }
    }

    /**
     * The four list-update callbacks forward to target.a under different method names: f goes to
     * f, g to c, p to d and q to e. This mapping must be kept if either side changes.
     */
    override fun f(position: Int, count: Int) {
        (target as k3.j0_2).a.f(position, count)
    }

    override fun g(position: Int, count: Int) {
        (target as k3.j0_2).a.c(position, count)
    }

    override fun getSurface(): Surface? {
        return (target as d6.j_2).getSurface()
    }

    override fun h(state: Int) {}

    override fun i(): a1_2? {
        return toCameraInfoWrapper((target as d6.j_2).i())
    }

    override fun j(listener: m0.d1_2, executor: Executor) {
        (target as d6.j_2).j(d1.c_2(5, this, listener), executor)
    }

    override fun k(): Int {
        return (target as d6.j_2).k()
    }

    override fun l(error: Throwable) {
        (target as l1.i<Any?>).c(error)
    }

    override fun m() {
        (target as d6.j_2).m()
    }

    /**
     * Returns false and changes nothing when the menu is the presenter's own X. Otherwise it
     * records A.a of the d0_2 in t0 before asking callback Z, and returns false when Z is unset.
     */
    override fun n(menu: k.l_2): Boolean {
        val presenter = target as l.l_2
        if (menu === presenter.X) {
            return false
        }
        presenter.t0 = (menu as d0_2).A.a
        val callback: w_2? = presenter.Z
        if (callback != null) {
            return callback.n(menu)
        }
        return false
    }

    /**
     * A zero velocity is not a fling. Otherwise x stops any running scroll animation before the
     * fling starts, and the velocity is truncated toward zero, so 1234.9f becomes 1234.
     */
    override fun o(velocity: Float): Boolean {
        if (velocity == 0.0f) {
            return false
        }
        x()
        (target as NestedScrollView).j(velocity.toInt())
        return true
    }

    override fun p(fromPosition: Int, toPosition: Int) {
        (target as k3.j0_2).a.d(fromPosition, toPosition)
    }

    override fun q(position: Int, count: Int) {
        (target as k3.j0_2).a.e(position, count)
    }

    override fun r(position: Int) {}

    override fun s(): Int {
        return (target as d6.j_2).s()
    }

    override fun t(): Float {
        // The result is the negated vertical scroll factor of the NestedScrollView.
        return -(target as NestedScrollView).getVerticalScrollFactorCompat()
    }

    override fun u(): a1_2? {
        return toCameraInfoWrapper((target as d6.j_2).u())
    }

    override fun v(position: Int, offset: Float) {}

    override fun w(): Any? {
        // Kind 12 creates the instance from a Class through s_2.a.a, and any other kind calls a
        // stored no-arg Constructor. Every failure is rethrown as a RuntimeException; for
        // InvocationTargetException, the exception thrown inside the constructor is attached
        // instead of the wrapper.
        when (kind) {
            12 -> {
                val type = target as Class<*>
                try {
                    return s_2.a.a(type)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + type
                                + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
            else -> {
                val constructor = target as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + o8.c_2.b(constructor) + "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + o8.c_2.b(constructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
        }
    }

    override fun x() {
        (target as NestedScrollView).b0.abortAnimation()
    }

    override fun y(menu: k.l_2, item: MenuItem): Boolean {
        // The toolbar's entries in E0.X are asked in order, and the first whose a.o() returns true
        // claims the item. Only if none does is the item passed to G0's onMenuItemSelected with 0
        // as the first argument. With no y0 listener the item is reported as unhandled.
        val listener: o_2? = (target as ActionMenuView).y0
        if (listener != null) {
            val toolbar: Toolbar = (listener as d3_2).V
            val iterator = (toolbar.E0.X as CopyOnWriteArrayList<*>).iterator()
            var handled = false
            while (true) {
                if (!iterator.hasNext()) {
                    val callback: h3_2? = toolbar.G0
                    handled = if (callback != null) {
                        (callback as g.j0_2).V.b.onMenuItemSelected(0, item)
                    } else false
                    break
                }
                if ((iterator.next() as v2.d0_2).a.o()) {
                    handled = true
                    break
                }
            }
            if (handled) {
                return true
            }
            return false
        }
        return false
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        (target as Flow<Any?>).collect(a0.f1_2(22, collector))
    }

    /**
     * Uses kind 17 with textView11 as the target.
     */
    constructor(
        root: ScrollView,
        textView1: TextView,
        textView2: TextView,
        textView3: TextView,
        textView4: TextView,
        textView5: TextView,
        textView6: TextView,
        textView7: TextView,
        textView8: TextView,
        textView9: TextView,
        textView10: TextView,
        textView11: TextView,
    ) : this(17, textView11)

    /**
     * Uses kind 29; the target is the wrapper that p.b_2 builds from the EditText.
     */
    constructor(text: EditText) : this(29, p.b_2(text))

    /**
     * Uses kind 10 with one version counter per index, all starting at zero, so size 3 starts as
     * [0,0,0]. incrementVersions updates these counters and collectVersions observes them.
     */
    constructor(size: Int) : this(10, MutableStateFlow(IntArray(size)))
}
