/*
 * Serves random() by casting the value in its RandomStorage to Random.
 */
package app.random

import java.util.Random

class RandomHolder : RandomSource() {
    @JvmField
    val storage = RandomStorage(0)

    // Espone il valore memorizzato.
    override fun random(): Random {
        return storage.get() as Random
    }

}
