/*
 * Draws YUV 4:2:0 planar frames with OpenGL ES 2.0 on the GL thread. The texture helper is built
 * when the surface is created. Each draw clears the color buffer, pulls one frame from the
 * provider, hands it to the texture and logs how long the fetch and the draw took. The provider
 * must be set before the first frame is drawn.
 */
package hik.ebg.livepreview.videopreview.video.playback.surface;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iotx.linkvisual.media.video.beans.Yuv420pFrame;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class SimpleRender implements GLSurfaceView.Renderer {
    private static final String TAG = "SimpleRender";
    //View视图属性
    private Context context; //上下文
    //Texture属性
    private YUV420Texture yuv420Texture;//YUV纹理
    private IYuvFrameProvider yuvFrameProvider;

    public interface IYuvFrameProvider {
        Yuv420pFrame getYuvFrame();
    }

    public SimpleRender(Context context) {
        this.context = context;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        long t1 = System.currentTimeMillis();
        // Fetch and draw are timed separately, and the log shows fetch time, then draw time, in
        // milliseconds.
        Yuv420pFrame frame = yuvFrameProvider.getYuvFrame();
        long t2 = System.currentTimeMillis();
        yuv420Texture.draw(frame);
        long t3 = System.currentTimeMillis();
        ALog.d(TAG, "draw cost: " + (t2 - t1) + ", " + (t3 - t2));
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        //纹理初始化
        yuv420Texture = new YUV420Texture(context);
        yuv420Texture.initYUV();
    }

    public void setYuvFrameProvider(IYuvFrameProvider provider) {
        this.yuvFrameProvider = provider;
    }
}
