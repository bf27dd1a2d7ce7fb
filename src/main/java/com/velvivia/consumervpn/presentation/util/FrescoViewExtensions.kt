/*
 * Shows an image URI in a Fresco view. A bitmap already held in memory is requested with no
 * network fallback, and anything else loads normally through setImageURI.
 */
package com.velvivia.consumervpn.presentation.util

import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder

fun SimpleDraweeView.setImageCacheStrategy(uri: Uri) {
    // On a memory hit the request may use caches down to disk only, never the network.
    if (Fresco.getImagePipeline().isInBitmapMemoryCache(uri)) {
        val request = ImageRequestBuilder
            .newBuilderWithSource(uri)
            .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.DISK_CACHE)
            .build()

        // Passing the current controller lets Fresco reuse it rather than build a new one.
        val controller = Fresco.newDraweeControllerBuilder()
            .setOldController(this.controller)
            .setImageRequest(request)
            .build()

        this.controller = controller
    } else {
        this.setImageURI(uri)
    }
}
