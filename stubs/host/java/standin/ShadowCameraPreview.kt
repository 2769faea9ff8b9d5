/*
 * Stand-in for the camera's preview, a device Robolectric lacks: a shadow of TextureView whose
 * surface becomes available as soon as a listener waits for it, and whose picture is the image file
 * that the setting "standin.camera.picture" names, stretched to the view as a camera's preview is.
 * Without that file the camera sees black. Registered in src/test/resources/robolectric.properties.
 */
package standin

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.view.TextureView
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowTextureView

@Implements(TextureView::class)
class ShadowCameraPreview : ShadowTextureView() {

    @RealObject
    private lateinit var view: TextureView

    private var texture: SurfaceTexture? = null

    @Implementation
    protected fun setSurfaceTextureListener(listener: TextureView.SurfaceTextureListener?) {
        // Unlike a real TextureView, this keeps no listener, so it never reports size changes or
        // the surface's end.
        listener ?: return
        view.post {
            val surface = texture ?: SurfaceTexture(0).also { texture = it }
            listener.onSurfaceTextureAvailable(surface, view.width, view.height)
        }
    }

    @Implementation
    protected fun isAvailable() = texture != null

    @Implementation
    protected fun getSurfaceTexture() = texture

    @Implementation
    protected fun getBitmap(): Bitmap? {
        if (texture == null || view.width == 0 || view.height == 0) return null
        val frame = BufferedImage(view.width, view.height, BufferedImage.TYPE_INT_RGB)
        val file = System.getProperty(PICTURE)?.let { File(it) }
        if (file != null && file.isFile) {
            frame.createGraphics().apply { drawImage(ImageIO.read(file), 0, 0, view.width, view.height, null) }.dispose()
        }
        val pixels = frame.getRGB(0, 0, view.width, view.height, null, 0, view.width)
        return Bitmap.createBitmap(pixels, view.width, view.height, Bitmap.Config.ARGB_8888)
    }

    companion object {
        /** The setting that names the picture the camera sees. */
        const val PICTURE = "standin.camera.picture"
    }
}
