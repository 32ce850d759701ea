package norbevel.novi.sportsbook.utils.extensions

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log

import androidx.core.content.FileProvider

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

fun Bitmap?.getImageFile(context: Context, folderName: String, fileName: String): Uri {
    var filePath = ""
    try {
        filePath = createAndGetFilePath(context, folderName, fileName)
        val fos = FileOutputStream(filePath)
        val bos = BufferedOutputStream(fos)
        // A null bitmap writes nothing, but the file is still created empty and a Uri is still
        // returned.
        this?.compress(Bitmap.CompressFormat.JPEG, 80, bos)
        bos.flush()
        bos.close()
    } catch (e: FileNotFoundException) {
        // Failures are only logged. Execution falls through to build a Uri from whatever path was
        // set, which is empty if path creation itself failed.
        Log.w("TAG", "Error saving image file: " + e.message)
    } catch (e: IOException) {
        Log.w("TAG", "Error saving image file: " + e.message)
    }
    // The authority must match a FileProvider declared in the manifest, and the cache folder must
    // be among its shared paths, or getUriForFile throws.
    return FileProvider.getUriForFile(
        context,
        "mex.velbetec.sports.betting.fileprovider",
        File(filePath)
    )
}

fun Bitmap?.getImageFileAndUri(
    context: Context,
    folderName: String,
    fileName: String
): Pair<Uri, File> {
    var filePath = ""
    try {
        filePath = createAndGetFilePath(context, folderName, fileName)
        val fos = FileOutputStream(filePath)
        val bos = BufferedOutputStream(fos)
        this?.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        bos.flush()
        bos.close()
    } catch (e: FileNotFoundException) {
        Log.w("TAG", "Error saving image file: " + e.message)
    } catch (e: IOException) {
        Log.w("TAG", "Error saving image file: " + e.message)
    }
    val file = File(filePath)
    return Pair(
        FileProvider.getUriForFile(
            context,
            "mex.velbetec.sports.betting.fileprovider",
            File(filePath)
        ),
        file
    )
}

private fun createAndGetFilePath(context: Context, folderName: String, fileName: String): String {
    val folder = File(context.cacheDir, folderName)
    try {
        folder.exists()
        if (!folder.exists()) {
            folder.mkdirs()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // The name always ends in .png even though the content is JPEG.
    return "${folder.absolutePath}/$fileName.png"
}
