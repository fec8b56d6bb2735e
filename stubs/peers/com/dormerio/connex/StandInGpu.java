/*
 * Stands in for the phone's GPU, which Robolectric lacks (it has no EGL): Robolectric shadows of Rajawali's two EGL
 * questions, of its SurfaceView's surface and of GLES20's version string, named in
 * src/test/resources/robolectric.properties, so every run (the tests, the app's launcher) has them. Before a
 * SurfaceView takes its renderer, Rajawali asks which OpenGL ES the phone offers: ES 2; when the view goes, whether a GL
 * context is current: none is. Once the view is laid out its surface comes, as on a phone: a GL thread calls the
 * renderer's surface-created and surface-changed, where Rajawali sets up its scene (the spatial-audio page loads its
 * 3D head there). It is no renderer: GLES20's calls do nothing, and no frame is drawn (README, "Stand-ins").
 */
package com.dormerio.connex;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.View;
import org.rajawali3d.renderer.ISurfaceRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowGLES20;
import org.robolectric.shadows.ShadowGLSurfaceView;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(className = "org.rajawali3d.util.Capabilities")
public class StandInGpu {

    @Implementation
    protected static int getGLESMajorVersion() {
        return 2;
    }

    @Implements(className = "org.rajawali3d.renderer.Renderer")
    public static class NoContext {

        @Implementation
        protected static boolean hasGLContext() {
            return false;
        }
    }

    /** The driver's strings: the version it offers, OpenGL ES 2.0 (Rajawali reads it when the surface comes). */
    @Implements(GLES20.class)
    public static class Driver extends ShadowGLES20 {

        @Implementation
        protected static String glGetString(int name) {
            return name == GLES20.GL_VERSION ? "OpenGL ES 2.0" : "";
        }
    }

    /** Rajawali's SurfaceView: with its renderer set, the surface comes on the GL thread once the view has a size. */
    @Implements(className = "org.rajawali3d.view.SurfaceView")
    public static class Surface extends ShadowGLSurfaceView {
        @RealObject
        private GLSurfaceView view;

        @Implementation
        protected void setSurfaceRenderer(ISurfaceRenderer renderer) {
            reflector(SurfaceReflector.class, view).setSurfaceRenderer(renderer);
            GLSurfaceView.Renderer gl = reflector(SurfaceReflector.class, view).getRendererDelegate();
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                        int oldRight, int oldBottom) {
                    if (right == left || bottom == top) return;
                    v.removeOnLayoutChangeListener(this);
                    new Thread(() -> {
                        gl.onSurfaceCreated(null, null);
                        gl.onSurfaceChanged(null, right - left, bottom - top);
                    }, "GLThread").start();
                }
            });
        }

        @ForType(className = "org.rajawali3d.view.SurfaceView")
        interface SurfaceReflector {
            @Direct
            void setSurfaceRenderer(ISurfaceRenderer renderer);

            @Accessor("mRendererDelegate")
            GLSurfaceView.Renderer getRendererDelegate();
        }
    }
}
