/*
 * Stands in for the phone's GPU, which Robolectric lacks (it has no EGL): a Robolectric shadow of Rajawali's
 * Capabilities, named in src/test/resources/robolectric.properties, so every run (the tests, the app's launcher) has
 * it. Before a SurfaceView takes its renderer, Rajawali asks EGL which OpenGL ES the phone offers; this answers
 * OpenGL ES 2, so that the spatial-audio page opens. It is no renderer: Robolectric's SurfaceView never gets a
 * surface, so the GL thread waits and the 3D head is never drawn (README, "Stand-ins").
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
}
