/*
 * Renders planar YUV 4:2:0 frames with OpenGL ES 2.0. initYUV must run first, on the GL thread, to
 * build the shader program and three textures. draw then uploads the Y plane at full size and U
 * and V at half width and height into texture units 0 to 2. It points the shader samplers at those
 * units and draws a full-viewport quad as a four-vertex triangle strip. Nothing is drawn until
 * initYUV has set program.
 */
package hik.ebg.livepreview.videopreview.video.playback.surface;

import android.content.Context;
import android.opengl.GLES20;

import com.aliyun.iotx.linkvisual.media.video.beans.Yuv420pFrame;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * 把一帧 YUV420P 画到整个视口：三个平面各为一张亮度纹理，片元着色器按 BT.601 转成 RGB
 */
public class YUV420Texture {
    /**
     * Passes positions through unchanged and forwards the texture coordinates to the fragment
     * shader.
     */
    private static final String VERTEX = "attribute vec4 aPosition;attribute vec2 aTexCoord;varying vec2 vTexCoord;"
            + "void main(){gl_Position=aPosition;vTexCoord=aTexCoord;}";
    /**
     * U and V are sampled in the 0..1 range, so subtracting 0.5 centres them at zero before the
     * RGB mix; y is used as sampled.
     */
    private static final String FRAGMENT = "precision mediump float;varying vec2 vTexCoord;"
            + "uniform sampler2D texY;uniform sampler2D texU;uniform sampler2D texV;"
            + "void main(){float y=texture2D(texY,vTexCoord).r;float u=texture2D(texU,vTexCoord).r-0.5;"
            + "float v=texture2D(texV,vTexCoord).r-0.5;"
            + "gl_FragColor=vec4(y+1.402*v,y-0.344*u-0.714*v,y+1.772*u,1.0);}";
    /**
     * Quad corners in clip space, ordered bottom-left, bottom-right, top-left, top-right for a
     * triangle strip.
     */
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /**
     * Flipped vertically against the vertices, so the frame's first row appears at the top of the
     * viewport.
     */
    private static final float[] TEX_COORDS = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    private final Context context;
    private final FloatBuffer vertices = floats(VERTICES);
    private final FloatBuffer texCoords = floats(TEX_COORDS);
    /**
     * Texture names for Y, U and V, each at the same index as its texture unit.
     */
    private final int[] textures = new int[3];
    private int program;

    public YUV420Texture(Context context) {
        this.context = context;
    }

    /**
     * 在 GL 线程上建着色器程序与三张纹理
     */
    public void initYUV() {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX));
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT));
        GLES20.glLinkProgram(program);
        GLES20.glGenTextures(3, textures, 0);
        for (int texture : textures) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
    }

    /**
     * 画一帧；没有帧时不画
     */
    public void draw(Yuv420pFrame frame) {
        // program stays 0 until initYUV runs, so frames arriving before it are dropped.
        if (frame == null || program == 0) {
            return;
        }
        GLES20.glUseProgram(program);
        upload(0, frame.y, frame.width, frame.height, "texY");
        // Each chroma plane is a quarter of the frame: a 640×480 frame uploads 320×240 for U and
        // for V. Odd sizes round down through integer division.
        upload(1, frame.u, frame.width / 2, frame.height / 2, "texU");
        upload(2, frame.v, frame.width / 2, frame.height / 2, "texV");
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertices);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, texCoords);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
    }

    /**
     * glTexImage2D reallocates the texture at the given size on each call, so the frame size may
     * change between draws.
     */
    private void upload(int unit, ByteBuffer plane, int width, int height, String sampler) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[unit]);
        // Reading starts at the plane's first byte, whatever position the buffer was left at.
        plane.position(0);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, plane);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, sampler), unit);
    }

    private static int shader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static FloatBuffer floats(float[] values) {
        // A direct buffer in native byte order, 4 bytes per float, as glVertexAttribPointer needs
        // for client-side arrays. The position is reset to 0 so GL reads from the start.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
