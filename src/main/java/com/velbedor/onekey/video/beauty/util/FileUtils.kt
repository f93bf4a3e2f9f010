/*
 * Helpers that save a Bitmap as a JPEG file, decode bytes into a Bitmap and read a path's bytes;
 * null input yields null.
 */
package com.velbedor.onekey.video.beauty.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import java.io.File
import java.io.FileOutputStream

object FileUtils {

    fun saveBitmap(bitmap: Bitmap?, context: Context): String? {
        bitmap ?: return null
        // Falls back to internal file storage when external storage is unavailable.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        dir.mkdirs()
        val file = File(dir, "${System.currentTimeMillis()}.jpg")
        // Saved at quality 100; use closes the stream even if compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file.absolutePath
    }

    fun bytes2Bitmap(bytes: ByteArray?): Bitmap? =
        bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    fun getFileByPath(path: String?): File? = if (path.isNullOrBlank()) null else File(path)

    /**
     * Returns null for blank paths, directories and missing files.
     */
    fun readFileByBytes(path: String?): ByteArray? = getFileByPath(path)?.takeIf { it.isFile }?.readBytes()
}
