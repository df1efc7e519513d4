/*
 * Shows video on an OpenGL ES 2.0 surface drawn by a SimpleRender, which repaints only when a
 * render is requested rather than continuously.
 */
package hik.ebg.livepreview.videopreview.video.playback.surface;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class SimpleGLSurfaceView extends GLSurfaceView {
    private SimpleRender myRender;

    public SimpleGLSurfaceView(Context context) {
        this(context, null);
    }

    public void setYuvFrameProvider(SimpleRender.IYuvFrameProvider iYuvFrameProvider) {
        myRender.setYuvFrameProvider(iYuvFrameProvider);
    }

    public SimpleGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Has to come before setRenderer, which starts the GL thread with this client version.
        setEGLContextClientVersion(2);
        myRender = new SimpleRender(context);
        setRenderer(myRender);
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }
}
