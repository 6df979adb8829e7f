/*
 * Handles emitted values by kind. Kind 0 unwraps a DataStore state, forwarding data to the target
 * collector and rethrowing stored errors. Kind 1 sets the value into the target's c field. Any
 * other kind stores the value in the target's X, then throws O7.a_2 carrying this collector.
 */
package app.cache.resume

import kotlinx.coroutines.flow.FlowCollector

class StateCollector(@JvmField val kind: Int, @JvmField val target: Any?) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            when (val state = value as A0.L_2) {
                is A0.k_2 -> throw state.a
                is A0.j_2 -> throw state.a
                is A0.c_2 -> (target as FlowCollector<Any?>).emit(state.a)
                is A0.M_2 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                else -> throw A4.u_2(14)
            }
            return
        }
        if (kind == 1) {
            val latest = value as G5.n_2
            (target as G5.E_2).c.set(latest)
            return
        }
        (target as kotlin.jvm.internal.r_2).X = value
        throw O7.a_2(this)
    }
}
