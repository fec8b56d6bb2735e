/*
 * Stands in for the phone's GPU, which Robolectric lacks (it has no EGL): Robolectric shadows of Rajawali's two EGL
 * questions, named in src/test/resources/robolectric.properties, so every run (the tests, the app's launcher) has
 * them. Before a SurfaceView takes its renderer, Rajawali asks which OpenGL ES the phone offers: ES 2; when the view
 * goes, whether a GL context is current: none is. So the spatial-audio page opens and closes. It is no renderer:
 * Robolectric's SurfaceView never gets a surface, so the GL thread waits and the 3D head is never drawn (README,
 * "Stand-ins").
 */
package com.dormerio.connex;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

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
}
