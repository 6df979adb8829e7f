/*
 * Reads the store's current state and publishes it through i0 unless it is an A0.c_2. It then
 * collects g0, passing each state through StateCollector kind 0, which unwraps data into the
 * caller's collector.
 */
package app.cache.resume

import kotlinx.coroutines.flow.FlowCollector

class ReadLambda(private val store: A0.K_2) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        run(collector)
    }

    private suspend fun run(collector: FlowCollector<Any?>) {
        val readResult = store.g0.c() as A0.L_2
        if (readResult !is A0.c_2) {
            val wrapper = A0.n_2(readResult)
            store.i0.x(wrapper)
        }

        val skipCurrent = A0.u_2(readResult, null)
        val valueCollector = StateCollector(0, collector)
        val dropping = kotlin.jvm.internal.o_2()
        store.g0.collect(N7.h_2(dropping, valueCollector, skipCurrent))
    }
}
