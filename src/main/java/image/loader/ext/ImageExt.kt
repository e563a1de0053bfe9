package image.loader.ext

import android.widget.ImageView

/** Shows an image resource. */
fun ImageView.loadImage(res: Int) {
    // Replaces any current drawable; the resource is decoded synchronously on the calling thread.
    setImageResource(res)
}
