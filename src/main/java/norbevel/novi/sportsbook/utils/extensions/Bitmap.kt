/*
 * Saves bitmaps as JPEG files in a folder under the app cache directory and returns a FileProvider
 * content Uri for them. It also renders a RecyclerView's full contents into one bitmap. Both save
 * functions build the path through createAndGetFilePath; they differ only in JPEG quality and in
 * whether the File is returned too. The screenshot function binds a fresh view holder for each
 * item, measures it at the list's width and stacks the rows on one canvas.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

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
        // With a null receiver no compress runs, so an empty file is left at the path. Quality
        // here is 80.
        this?.compress(Bitmap.CompressFormat.JPEG, 80, bos)
        bos.flush()
        bos.close()
    } catch (e: FileNotFoundException) {
        Log.w("TAG", "Error saving image file: " + e.message)
    } catch (e: IOException) {
        Log.w("TAG", "Error saving image file: " + e.message)
    }
    // The Uri uses a fixed authority, which has to match a FileProvider entry that covers this
    // cache folder.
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
        // Full quality 100; the File is returned as well, so the caller can read or delete it
        // directly.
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
    // The folder lives under cacheDir, so the system may clear it.
    val folder = File(context.cacheDir, folderName)
    try {
        folder.exists()
        if (!folder.exists()) {
            folder.mkdirs()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // The caller passes the name without an extension: folder "shots" and name "bet" give
    // <cache>/shots/bet.png.
    return "${folder.absolutePath}/$fileName.png"
}

/**
 * Draws every row of the list, as its adapter binds it, one under the other into one bitmap, so
 * rows scrolled out of sight are in the picture too. With [applyMargins] each row keeps its top and
 * bottom margins. Null when the list has no width or no rows.
 */
fun RecyclerView.getScreenshotFromRecyclerView(applyMargins: Boolean): Bitmap? {
    @Suppress("UNCHECKED_CAST")
    val listAdapter = adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return null
    if (width <= 0 || listAdapter.itemCount == 0) return null
    val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
    // An UNSPECIFIED height lets each row take its natural height at the list's exact width.
    val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    val rows = (0 until listAdapter.itemCount).map { position ->
        val holder = listAdapter.createViewHolder(this, listAdapter.getItemViewType(position))
        listAdapter.onBindViewHolder(holder, position)
        val row = holder.itemView
        row.measure(widthSpec, heightSpec)
        // Each row is laid out at the origin, because it is drawn before it is attached to any
        // layout.
        row.layout(0, 0, row.measuredWidth, row.measuredHeight)
        val margins = (row.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.takeIf { applyMargins }
            ?.let { it.topMargin to it.bottomMargin } ?: (0 to 0)
        Triple(row, margins.first, margins.second)
    }
    // Rows of 100 and 80 px with 8 px margins above and below give a total of 8+100+8+8+80+8 =
    // 212.
    val height = rows.sumOf { (row, top, bottom) -> top + row.measuredHeight + bottom }
    if (height <= 0) return null
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // The list's own background is stretched over the whole bitmap, behind every row.
    background?.let {
        it.setBounds(0, 0, width, height)
        it.draw(canvas)
    }
    // Running y offset: a row's top margin is added before it is drawn, and its height plus bottom
    // margin after.
    var top = 0
    rows.forEach { (row, marginTop, marginBottom) ->
        top += marginTop
        // Save and restore undo each translate, so every row is positioned only by the running
        // offset.
        canvas.save()
        canvas.translate(0f, top.toFloat())
        row.draw(canvas)
        canvas.restore()
        top += row.measuredHeight + marginBottom
    }
    return bitmap
}
