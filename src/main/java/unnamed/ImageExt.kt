/*
 * Renders a laid-out view into a bitmap and stores it as a PNG in the shared pictures collection.
 * On Android 10 (API 29) and later the image is inserted through MediaStore with a relative path.
 * Earlier versions write a file in the public pictures directory and then register it with
 * MediaStore. Any exception turns into the failure toast, and the bitmap is recycled whatever the
 * outcome.
 */
package unnamed

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import java.io.File
import java.io.FileOutputStream

/**
 * Saving views as pictures.
 */
object ImageExt {

    /**
     * Draws the view on a white background and saves it as a PNG in the pictures album; a toast
     * tells whether it worked. The view must already be laid out.
     */
    fun saveToAlbum(view: View) {
        val context = view.context
        // A view that has not been measured has width or height 0, and createBitmap rejects zero
        // sizes, so this returns early with the failure toast.
        if (view.width <= 0 || view.height <= 0) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show()
            return
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Painting white first gives transparent parts of the view a white background, since the
        // PNG otherwise keeps their alpha.
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)

        // Names differ only by the millisecond timestamp, so two saves in the same millisecond
        // would share one.
        val fileName = "IMG_${System.currentTimeMillis()}.png"
        val saved = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // A null uri or a null stream falls through the elvis to false; otherwise the
                // result is whatever compress reports.
                uri?.let { context.contentResolver.openOutputStream(it) }?.use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                } ?: false
            } else {
                @Suppress("DEPRECATION")
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                if (!dir.exists()) dir.mkdirs()
                val file = File(dir, fileName)
                // use closes the stream even when compress throws, before the catch below turns
                // that into false.
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                @Suppress("DEPRECATION")
                MediaStore.Images.Media.insertImage(context.contentResolver, file.absolutePath, fileName, null)
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            bitmap.recycle()
        }
        Toast.makeText(context, if (saved) "已保存到相册" else "保存失败", Toast.LENGTH_SHORT).show()
    }
}
