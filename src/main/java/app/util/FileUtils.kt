/*
 * Two static file helpers: the MD5 of a file's contents as 32 uppercase hex characters, and
 * creation of a directory path when it does not yet exist.
 */
package app.util

import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale

class FileUtils {
    companion object {
        fun computeFileMd5(file: File): String {
            var digest: MessageDigest? = null
            var `in`: FileInputStream? = null
            // The file is hashed in 1024-byte chunks, so memory use does not grow with file size.
            val buffer = ByteArray(1024)
            var len: Int
            return try {
                digest = MessageDigest.getInstance("MD5")
                `in` = FileInputStream(file)
                // read returns -1 at end of file, and each chunk feeds the digest only the len
                // bytes actually read.
                while (`in`!!.read(buffer).also { len = it } != -1) {
                    digest!!.update(buffer, 0, len)
                }
                `in`.close()
                // Signum 1 keeps the digest positive; toString(16) drops leading zeros, so the hex
                // is padded back to 32 characters.
                val bigInt = BigInteger(1, digest!!.digest())
                bigInt.toString(16).padStart(32, '0').uppercase(Locale.ROOT)
            } catch (e: Exception) {
                // Any failure, such as a missing file, returns an empty string instead of a hash.
                e.printStackTrace()
                ""
            }
        }

        // 允许如果文件夹不存在就创建文件夹
        fun ensureDirectory(path: String) {
            val file = File(path)
            // mkdirs also creates any missing parent directories.
            if (!file.exists()){
                file.mkdirs()
            }
        }
    }
}
