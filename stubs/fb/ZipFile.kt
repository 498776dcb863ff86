// Stands for net.lingala.zip4j.ZipFile under R8's names: d = addFile (Kotlin, so its ZipException reaches Java callers unchecked, as in the original).
package fb

import java.io.File
import net.lingala.zip4j.model.ZipParameters

class ZipFile(file: File, password: CharArray?) : net.lingala.zip4j.ZipFile(file, password) {
    fun d(file: File, parameters: ZipParameters) {
        addFile(file, parameters)
    }
}
