/*
 * A single class that implements many callback interfaces and picks its behaviour from the kind
 * given at construction. getFlag, createComponent and toString branch on real kind values. apply
 * returns its input and combine returns null for every kind. matches returns false, and
 * onBitmapLoaded, onReset and c do nothing. The companion holds a settable shared instance. It
 * also has a suspend helper that runs a data update and then runs the cleanup actions the update
 * collected. A third helper builds a one-segment Path.
 */
package app.ui.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Path
import android.text.Spannable

import appcontext.ContextComponent
import components.Resettable
import events.Listener
import factory.HeaderViewHolder
import factory.MapFactory
import flags.FlagProvider
import function.Transform
import imaging.Combiner
import platform.VersionEntry
import platform.VersionPublisher
import pool.BitmapCache
import registry.Container
import store.DataUpdater
import store.MigrationStep

import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.d4
import com.google.android.gms.internal.measurement.e4_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.gms.internal.measurement.o3
import com.google.android.gms.internal.measurement.q3_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.measurement.t3
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.v3_2
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.x3_2
import com.google.android.gms.internal.measurement.y3_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar

/**
 * kind never changes after construction, so each instance keeps a single behaviour in every
 * method.
 */
open class MultiTransform(@JvmField val kind: Int) : Transform, MapFactory, HeaderViewHolder, FlagProvider,
    Listener, Combiner, Resettable, com.bumptech.glide.manager.g_2 {

    // Each kind reads a different measurement flag.
    override fun getFlag(): Any? {
        // Each branch first casts the provider's Y value, which throws ClassCastException on a
        // type mismatch. It then returns a static flag with a cast. Kinds 8 and 15 return Int, 14
        // returns String?, kinds 9 to 13 return Long, and the rest return Boolean.
        when (kind) {
            5 -> {
                k4_2.Y.get() as j4_2 as m4_2
                return m4_2.a.a() as Boolean
            }
            6 -> {
                u3_2.Y.get() as t3 as w3_2
                return w3_2.c.a() as Boolean
            }
            7 -> {
                o3.Y.get() as n3_2 as q3_2
                return q3_2.b.a() as Boolean
            }
            8 -> {
                d3_2.Y.get() as g3_2 as f3_2
                // toInt keeps only the low 32 bits, so a stored value of 4294967301 (2^32 + 5)
                // comes back as 5.
                return (f3_2.T.a() as Long).toInt()
            }
            9 -> {
                d3_2.Y.get() as g3_2 as f3_2
                return f3_2.d0.a() as Long
            }
            10 -> {
                d3_2.Y.get() as g3_2 as f3_2
                return f3_2.F.a() as Long
            }
            11 -> {
                d3_2.Y.get() as g3_2 as f3_2
                return f3_2.k.a() as Long
            }
            12 -> {
                e4_2.Y.get() as d4 as g4_2
                return g4_2.b.a() as Long
            }
            13 -> {
                d3_2.Y.get() as g3_2 as f3_2
                return f3_2.L.a() as Long
            }
            14 -> {
                d3_2.Y.get() as g3_2 as f3_2
                return f3_2.I.a() as String?
            }
            15 -> {
                d3_2.Y.get() as g3_2 as f3_2
                return (f3_2.u.a() as Long).toInt()
            }
            16 -> {
                k4_2.Y.get() as j4_2 as m4_2
                return m4_2.b.a() as Boolean
            }
            17 -> {
                v3_2.Y.get() as y3_2 as x3_2
                return x3_2.b.a() as Boolean
            }
            else -> {
                // Covers every kind outside 5 to 17, including 19, 24 and 25.
                r4_2.Y.get() as u4_2 as t4_2
                return t4_2.a.a() as Boolean
            }
        }
    }

    override fun apply(mappable: Any?): Any? {
        when (kind) {
            else -> return mappable
        }
    }

    companion object {
        @JvmField
        var instance: MultiTransform? = null

        // Runs the update, then every collected cleanup; cleanup failures are merged and rethrown.
        @JvmStatic
        suspend fun invoke(transform: MultiTransform, list: List<Any?>, updater: DataUpdater) {
            // Filled only through the MigrationStep passed to updateData; this method never adds
            // to it itself.
            val suspensions = ArrayList<suspend () -> Unit>()
            // If updateData throws, the exception leaves at once and none of the collected actions
            // run.
            updater.updateData(MigrationStep(list, suspensions, null))
            // Every action runs even after one fails. For example, if A fails, B succeeds and C
            // fails, A is thrown with C attached as suppressed.
            var failure: Throwable? = null
            for (suspension in suspensions) {
                try {
                    suspension()
                } catch (e: Throwable) {
                    val first = failure
                    if (first == null) {
                        failure = e
                    } else {
                        first.addSuppressed(e)
                    }
                }
            }
            if (failure != null) {
                throw failure
            }
        }

        /**
         * The Path holds one open segment from the start point to the end point; the contour is
         * never closed.
         */
        @JvmStatic
        fun createLine(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()

            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }
    }

    /**
     * Calls i() on the given listener immediately, while c below ignores its listener.
     */
    override fun b(listener: com.bumptech.glide.manager.h_2) {
        listener.i()
    }

    override fun c(listener: com.bumptech.glide.manager.h_2) {

    }

    override fun onBitmapLoaded(cache: BitmapCache, bitmap: Bitmap) {

    }

    override fun onReset(){

    }

    override fun combine(first: String, second: String): String?{
        when (kind) {

            else -> return null
        }
    }


    fun matches(spannable:Spannable):Boolean{

        when (kind) {

            else -> return false
        }
    }

    /**
     * Kind 19 delegates to the analytics connector registrar's factory, and 24 publishes every
     * VersionEntry in the container. Any other kind wraps the container's Context.
     */
    override fun createComponent(container: Container): Any? {
        when (kind) {
            19 -> return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
            24 -> return VersionPublisher(container.getAllOf(VersionEntry::class.java))
            else -> return ContextComponent(container.get(Context::class.java))

        }
    }

    override fun createMap(): Any? {
        // Returns a fresh map on every call; LinkedHashMap keeps keys in insertion order.
        return LinkedHashMap<Any, Any>()
    }
    override fun toString(): String {
        when (kind) {
            // Only kind 25 has a fixed name; all others use Object's default string.
            25 -> return "IdentityFunction"
            else -> return super.toString()
        }
    }
}
