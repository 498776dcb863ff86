/*
 * Supplies one of a fixed set of values chosen by an integer kind, building the value fresh on
 * each call to invoke. Kinds 0 to 11 return a random identifier, library objects, constant flags,
 * ordered lists of resolution candidates, reflective handles into SQLiteDatabase, and a brand
 * check. Any other kind parses a system property into a set of bit indices. No state is kept
 * between calls apart from kind, so calls can come in any order.
 */
package app.camera.quirks

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.Build
import android.os.CancellationSignal
import androidx.lifecycle.t0_2
import backports.BackportedFixes
import database.BeginTransaction
import factories.ResolutionFactory
import helpers.CombinationHelpers
import initializers.ViewModelInitializer
import quirks.DefaultQuirkSet
import state.ViewModelStateHolder
import surface.QualityLevel
import surface.ResolutionCandidateList
import surface.ResolutionSize.MAXIMUM_16_9
import surface.ResolutionSize.MAXIMUM_4_3
import surface.ResolutionSize.S1080P_16_9
import surface.ResolutionSize.S1080P_4_3
import surface.ResolutionSize.S1440P_16_9
import surface.ResolutionSize.S720P_16_9
import surface.ResolutionSize.UHD
import surface.ResolutionSize.X_VGA
import surface.SurfaceConfigs
import tables.ResolutionTable
import viewmodel.FactoryBuilder
import java.util.BitSet
import kotlin.random.Random

class LazyValueSupplier(val kind: Int) : () -> Any? {

    /**
     * Lets callers pass an extra argument, which is dropped; the result depends only on kind.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, ignored: Any?) : this(kind)

    /**
     * Every call builds a new result, so two calls with the same kind do not share the lists or
     * objects they return.
     */
    override fun invoke(): Any? {
        val priv = QualityLevel.PRIV
        return when (kind) {
            // nextInt gives 0 up to 0x7FFEFFFF, and adding 0x10000 moves this to 0x10000 through
            // Int.MAX_VALUE, so the sum never overflows.
            0 -> Random.nextInt(0x7FFF0000) + 0x00010000
            1 -> t0_2()
            2 -> {
                val builder = FactoryBuilder(2)
                builder.addInitializer(ViewModelStateHolder::class, ViewModelInitializer(12))
                builder.build()
            }
            3 -> Unit
            4 -> true
            // Order matters: the single-config 1080p and 720p lists come first, then the table
            // pairs in the order written below.
            5 -> {
                val option = SurfaceConfigs.DEFAULT_OPTION
                val list = ArrayList<ResolutionCandidateList>()
                val fullHd = ResolutionCandidateList()
                fullHd.addConfig(ResolutionFactory.create(priv, S1080P_16_9, option))
                list.add(fullHd)
                val hd = ResolutionCandidateList()
                hd.addConfig(ResolutionFactory.create(priv, S720P_16_9, option))
                list.add(hd)
                list.addAll(ResolutionTable.candidates(S1080P_16_9, MAXIMUM_16_9))
                list.addAll(ResolutionTable.candidates(S1080P_16_9, UHD))
                list.addAll(ResolutionTable.candidates(S1080P_16_9, S1440P_16_9))
                list.addAll(ResolutionTable.candidates(S1080P_16_9, S1080P_16_9))
                list.addAll(ResolutionTable.candidates(S720P_16_9, MAXIMUM_16_9))
                list.addAll(ResolutionTable.candidates(S720P_16_9, UHD))
                list.addAll(ResolutionTable.candidates(S720P_16_9, S1080P_16_9))
                list.addAll(ResolutionTable.candidates(X_VGA, MAXIMUM_4_3))
                list.addAll(ResolutionTable.candidates(S1080P_4_3, MAXIMUM_4_3))
                list
            }
            6 -> {
                val option = SurfaceConfigs.DEFAULT_OPTION
                val list = ArrayList<ResolutionCandidateList>()
                // 起始分辨率
                val first = ResolutionCandidateList()
                CombinationHelpers.addConfigs(
                    first,
                    ResolutionFactory.create(priv, S1080P_16_9, option),
                    priv,
                    S1080P_16_9,
                    option
                )
                // The list returned here is the one filled with the 1080p plus 1440p pair and then
                // added.
                val withQhd = CombinationHelpers.addAndStartNext(list, first)
                withQhd.addConfig(ResolutionFactory.create(priv, S1080P_16_9, option))
                withQhd.addConfig(ResolutionFactory.create(priv, S1440P_16_9, option))
                list.add(withQhd)
                val withUhd = ResolutionCandidateList()
                withUhd.addConfig(ResolutionFactory.create(priv, S1080P_16_9, option))
                withUhd.addConfig(ResolutionFactory.create(priv, UHD, option))
                list.add(withUhd)
                // This list pairs a PRIV 1080p config with a YUV 1080p config, in contrast to the
                // two PRIV-only lists before it.
                val withYuv = ResolutionCandidateList()
                withYuv.addConfig(ResolutionFactory.create(priv, S1080P_16_9, option))
                CombinationHelpers.addConfigs(
                    withYuv,
                    ResolutionFactory.create(QualityLevel.YUV, S1080P_16_9, option),
                    priv,
                    S1080P_16_9,
                    option
                )
                list.add(withYuv)
                list
            }
            7 -> BackportedFixes()
            // Looks up the private method and makes it accessible; any reflection failure yields
            // null instead of an exception.
            8 -> SQLiteDatabase::class.java.runCatching {
                getDeclaredMethod("getThreadSession").also {
                    it.isAccessible = true
                }
            }.getOrNull()
            // Null results at either step carry through, so a missing session method or session
            // type gives null rather than a throw.
            9 -> runCatching {
                BeginTransaction.getThreadSessionMethod.value?.returnType
            }.getOrNull()?.runCatching {
                getDeclaredMethod(
                    "beginTransaction",
                    Integer.TYPE,
                    SQLiteTransactionListener::class.java,
                    Integer.TYPE,
                    CancellationSignal::class.java
                )
            }?.getOrNull()
            10 -> DefaultQuirkSet()
            // The comparison is exact and case-sensitive.
            11 -> Build.BRAND == "google"
            else -> {
                // Reads the comma-separated long words of the backported fixes bitset
                // and returns the indices of its set bits.
                var value = ""
                // Any failure to reach or call SystemProperties is swallowed, so value stays as it
                // was set above.
                try {
                    val systemProperties = Class.forName("android.os.SystemProperties")
                    value = systemProperties.getMethod("get", String::class.java, String::class.java)
                        .invoke(systemProperties, "ro.build.backported_fixes.alias_bitset.long_list",
                            "") as String
                } catch (e: Exception) {
                }
                // Parsing stops at the first part that is not a valid long and keeps the earlier
                // words, so "5,x,7" gives only [5].
                val words = buildList<Long> {
                    for (part in value.split(',')) {
                        try {
                            add(part.toLong())
                        } catch (e: NumberFormatException) {
                            break
                        }
                    }
                }
                // Word i holds bits 64*i to 64*i+63, so "5" sets bits 0 and 2, and "0,1" sets only
                // bit 64.
                val bits = BitSet.valueOf(words.toLongArray())
                val size = bits.size()
                // Zero means nothing is stored, so an empty set is returned without scanning.
                if (size != 0) {
                    buildSet<Int>(size) {
                        var index = 0
                        // Bit 0 is tested directly because nextSetBit is always asked from
                        // index+1; nextSetBit returns -1 when no bit is left, which ends the loop.
                        while (index >= 0) {
                            if (bits.get(index)) {
                                add(index)
                            }
                            // Stops before index+1 would overflow past Int.MAX_VALUE.
                            if (index == Int.MAX_VALUE) {
                                break
                            }
                            index = bits.nextSetBit(index + 1)
                        }
                    }
                } else {
                    emptySet<Int>()
                }
            }
        }
    }
}
