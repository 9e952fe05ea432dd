/*
 * Transformation that draws a bitmap into a new bitmap with four separately rounded corners. The
 * output size is the source size when the target is Size.ORIGINAL. It is the target's pixel size
 * when both sides are pixels; otherwise the source is scaled by a FILL multiplier. The source is
 * drawn through a BitmapShader that is scaled and centred by a matrix, and the shader paints a
 * rounded-rect path. Pixels outside that path stay transparent.
 */
package imaging.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import androidx.annotation.Px
import coil3.decode.f_2
import coil3.size.Scale
import coil3.util.l_2
import size.Dimension
import app.size.Size
import kotlin.math.roundToInt

/**
 * Rounds the image's corners with the radii [topLeft], [topRight], [bottomLeft] and [bottomRight].
 */
class RoundedCornersTransformation(
    @param:Px val topLeft: Float,
    @param:Px val topRight: Float,
    @param:Px val bottomLeft: Float,
    @param:Px val bottomRight: Float,
) : Transformation() {

    /**
     * A negative radius makes require throw IllegalArgumentException at construction.
     */
    init {
        require(topLeft >= 0f && topRight >= 0f && bottomLeft >= 0f && bottomRight >= 0f) {
            "All radii must be >= 0."
        }
    }

    /**
     * All four radii are part of the key, so two instances with equal radii compare equal through
     * Transformation.equals.
     */
    override val cacheKey = "${RoundedCornersTransformation::class.qualifiedName}" +
        "-$topLeft,$topRight,$bottomLeft,$bottomRight"

    override fun transform(bitmap: Bitmap, size: Size): Bitmap? {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // Output size packed as width in the high 32 bits and height in the low 32 bits.
        val outSize: Long = if (size == Size.ORIGINAL) {
            l_2.a(bitmap.width, bitmap.height)
        } else {
            val targetWidth = size.width
            val targetHeight = size.height
            if (targetWidth is Dimension.Pixels && targetHeight is Dimension.Pixels) {
                l_2.a(targetWidth.px, targetHeight.px)
            } else {
                val multiplier = f_2.b(
                    bitmap.width,
                    bitmap.height,
                    (targetWidth as? Dimension.Pixels)?.px ?: Int.MIN_VALUE,
                    (targetHeight as? Dimension.Pixels)?.px ?: Int.MIN_VALUE,
                    Scale.FILL,
                )
                l_2.a((bitmap.width * multiplier).roundToInt(), (multiplier * bitmap.height).roundToInt())
            }
        }
        // Unpacks the size: for width 200 and height 100, shifting right 32 gives 200 and masking
        // the low 32 bits gives 100.
        val width = (outSize shr 32).toInt()
        val height = (outSize and 0xffffffffL).toInt()
        val config = bitmap.config ?: Bitmap.Config.ARGB_8888

        // Android's createBitmap throws if either side is zero or less.
        val output = Bitmap.createBitmap(width, height, config)

        val canvas = Canvas(output)
        // Clears the canvas so the corners cut off by the path come out transparent.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        // Scale the bitmap.
        val matrix = Matrix()
        val scale = f_2.b(bitmap.width, bitmap.height, width, height, Scale.FILL).toFloat()
        // These offsets centre the scaled image; for width 100, a bitmap 60 wide and scale 1.0, dx
        // = (100 - 60) / 2 = 20.
        val dx = (width - scale * bitmap.width) / 2
        val dy = (height - scale * bitmap.height) / 2
        matrix.setTranslate(dx, dy)
        // preScale after setTranslate applies the scale first, so a source x maps to x * scale +
        // dx.
        matrix.preScale(scale, scale)

        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(matrix)
        paint.setShader(shader)

        // addRoundRect takes x/y pairs in clockwise order starting at top-left, so bottomRight
        // comes before bottomLeft here.
        val outerRadii = floatArrayOf(
            topLeft, topLeft,           // top-left
            topRight, topRight,         // top-right
            bottomRight, bottomRight,   // bottom-right
            bottomLeft, bottomLeft,     // bottom-left
        )
        // The path covers the whole output, so only the corner arcs cut pixels away.
        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val path = Path().apply { addRoundRect(rect, outerRadii, Path.Direction.CW) }
        canvas.drawPath(path, paint)

        return output
    }
}
