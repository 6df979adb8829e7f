/*
 * Runs one of two jobs, chosen by kind. Kind 0 restyles the status text of a
 * CameraFaceCaptureActivity and tints its overlay. Any other kind downloads an image from a URL
 * string into an AddSellItems screen's files directory and stores the file's Uri on that screen.
 * Both constructors fill the same four fields; they differ only in where the Int argument sits.
 * The same code value is a colour in the first job and an image slot in the second.
 */
package app.listeners

import android.graphics.Typeface
import android.net.Uri
import android.view.Gravity
import android.view.View

import androidx.fragment.app.e0_2


import com.cyrarel.blackstonemanagement.marketplace.mySell_Items.AddSellItems
import com.cyrarel.blackstonemanagement.poolpass.CameraFaceCaptureActivity

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL


/**
 * The fields are read once, in run(); nothing else in this class changes them.
 */
class TaskRunnable : Runnable {
    /**
     * 0 selects the status styling branch; every other value selects the download branch.
     */
    @JvmField
    val kind: Int
    /**
     * Cast in run() to CameraFaceCaptureActivity for kind 0 or AddSellItems otherwise, so a
     * mismatched pair throws ClassCastException.
     */
    @JvmField
    val target: Any?
    @JvmField
    val code: Int
    /**
     * Either the status text or the image URL, both read as String?.
     */
    @JvmField
    val payload: Any?

    constructor(mTask: Any?, manager: Any?, index: Int, kind: Int) {
        this.target = mTask
        this.code = index
        this.payload = manager
        this.kind = kind
    }

    /**
     * Stores the same fields as the first constructor; only the argument order differs.
     */
    constructor(context: Any?, type: Int, bitmap: Any?, kind: Int) {
        this.target = context
        this.code = type
        this.payload = bitmap
        this.kind = kind
    }

    override fun run() {
        when (this.kind) {

            0 -> {
                val activity = target as CameraFaceCaptureActivity
                activity.statusText.setText(payload as String?)
                // Here code is an ARGB colour, used for both the text and the overlay tint below.
                activity.statusText.setTextColor(code)
                activity.statusText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                activity.statusText.setGravity(Gravity.CENTER)
                activity.statusText.setTextSize(20f)
                activity.statusText.setTypeface(null, Typeface.BOLD)
                activity.overlayView.background.mutate().setTint(code) // this screen's own bar, not the drawable every capture shares
            }

            else -> {
                // From here on, code selects the slot: 1 fills imageUri1, any other value fills
                // imageUri2.
                val url = payload as String?
                val items = target as AddSellItems
                try {
                    activata(url, items, code)
                } catch (e: IOException) {
                    // Only IOException is reported here; any other exception from the download
                    // leaves run().
                    e0_2.x(e, StringBuilder("Error downloading image: "), "Image Download")
                }
            }
        }
    }


    companion object {

        @Throws(IOException::class)
        private fun activata(
            url: String?, a: AddSellItems,
            b: Int
        ) {
            // The stream is opened on whatever thread calls run(), so the download blocks that
            // thread.
            val input: InputStream = URL(url).openStream()

            // The file names are fixed per slot, so a new download overwrites the previous image
            // in that slot.
            val outputFile =
                if (b == 1) {
                    File(a.filesDir, "downloaded_image1.jpg")
                } else {
                    File(a.filesDir, "downloaded_image2.jpg")
                }

            // Salvataggio dell'immagine scaricata
            if (b == 1) {
                val outputStream = FileOutputStream(outputFile)
                val buffer = ByteArray(1024)
                var bytesRead: Int
                // read returns -1 at end of stream, and only bytesRead bytes are written. For
                // example, 2500 bytes are copied as chunks of 1024, 1024 and 452.
                while ((input.read(buffer).also { bytesRead = it }) != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.close()
                // Pulizia
                input.close()


                // Otteniamo l'URI dell'immagine scaricata
                a.imageUri1 = Uri.fromFile(outputFile)
            } else {
                // This is the same copy loop as slot 1; it differs only in the Uri field it sets.
                val outputStream3 = FileOutputStream(outputFile)
                val buffer3 = ByteArray(1024)
                var bytesRead3: Int
                while ((input.read(buffer3).also { bytesRead3 = it }) != -1) {
                    outputStream3.write(buffer3, 0, bytesRead3)
                }
                outputStream3.close()
                // Pulizia

                input.close()


                // Otteniamo l'URI dell'immagine scaricata
                a.imageUri2 = Uri.fromFile(outputFile)


            }
        }
    }
}
