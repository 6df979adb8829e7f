/*
 * Lazily produces values for a DataStore, picked by kind. Kind 0 resolves the store's file and
 * registers its absolute path in a shared set under a lock. Kind 1 resolves a file and checks its
 * name against preferences_pb. Kinds 2 and above wrap the source through helper calls.
 */
package app.cache.resume

import androidx.lifecycle.Y_2
import java.io.File

class DataStoreFileFactory(@JvmField val kind: Int, @JvmField val source: Any?) : () -> Any {

    override fun invoke(): Any {
        if (kind == 0) {
            val store = source as A0.K_2
            val file = store.X.invoke() as File
            val absPath = file.absolutePath
            val absolutePath = absPath
            // Only one DataStore may be active for a given file.
            synchronized(A0.K_2.k0) {
                val activeFiles = A0.K_2.j0
                if (activeFiles.contains(absolutePath)) {
                    val message = "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    error(message)
                }
                activeFiles.add(absolutePath)
            }
            return file
        }
        if (kind == 1) {
            val produceFile = source as () -> Any?
            val file = produceFile.invoke() as File
            val name = file.name
            val extension = I7.l_2.y(name, "")
            // Only a result equal to preferences_pb passes; anything else raises
            // IllegalStateException naming the file.
            val startsWithDot = extension == "preferences_pb"
            if (!startsWithDot) {
                error("File extension for file: $file does not match required extension for Preferences file: preferences_pb")
            }
            return file
        }
        if (kind == 2) {
            return I5.n_2(source as A0.i<Any?>)
        }
        return androidx.lifecycle.M_2.f(source as Y_2)
    }
}
