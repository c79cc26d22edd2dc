/*
 * Converts a camera frame pixel by pixel into a reused int array and copies that array into the
 * given bitmap.
 */
package com.clean.scanlibrary.camera

import android.graphics.Bitmap
import android.media.Image

/** Converts a YUV_420_888 frame into an ARGB bitmap of its size (BT.601 full range). */
class YuvToRgbConverter {
    private var pixels = IntArray(0)

    fun convert(image: Image, output: Bitmap) {
        val width = image.width
        val height = image.height
        // Reallocates only when the pixel count changes, so frames of one size reuse the array.
        // The output bitmap must be at least width × height, or setPixels throws.
        if (pixels.size != width * height) pixels = IntArray(width * height)
        val (yPlane, uPlane, vPlane) = image.planes
        val yBuf = yPlane.buffer
        val uBuf = uPlane.buffer
        val vBuf = vPlane.buffer
        for (row in 0 until height) {
            for (col in 0 until width) {
                val y = yBuf.get(row * yPlane.rowStride + col * yPlane.pixelStride).toInt() and 0xff
                // Chroma is read once per 2×2 block through row/2 and col/2. rowStride and
                // pixelStride handle padded and interleaved planes, and 128 is subtracted to
                // centre U and V on zero.
                val u = (uBuf.get((row / 2) * uPlane.rowStride + (col / 2) * uPlane.pixelStride).toInt() and 0xff) - 128
                val v = (vBuf.get((row / 2) * vPlane.rowStride + (col / 2) * vPlane.pixelStride).toInt() and 0xff) - 128
                val r = (y + 1.402f * v).toInt().coerceIn(0, 255)
                val g = (y - 0.344136f * u - 0.714136f * v).toInt().coerceIn(0, 255)
                val b = (y + 1.772f * u).toInt().coerceIn(0, 255)
                // Packs opaque ARGB: r 255, g 0, b 0 gives 0xFFFF0000.
                pixels[row * width + col] = (0xff shl 24) or (r shl 16) or (g shl 8) or b
            }
        }
        output.setPixels(pixels, 0, width, 0, 0, width, height)
    }
}
