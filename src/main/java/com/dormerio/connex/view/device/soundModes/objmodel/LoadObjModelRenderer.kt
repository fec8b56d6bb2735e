/*
 * Renders an OBJ head model in a Rajawali 3D scene at 60 frames per second and reports whether
 * loading worked through OnModelLoadListener. initScene lights the scene, parses the raw OBJ
 * resource, then scales and frames the model for the camera. It then fires the listener, and the
 * loaded object is exposed through model so animations can be built on it. The listener must be
 * set before initScene runs, or the result is never reported. onRender turns on alpha blending
 * every frame before the scene draws.
 */
package com.dormerio.connex.view.device.soundModes.objmodel

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import android.util.Log
import android.view.MotionEvent
import com.dormerio.connex.R
import com.dormerio.lib_base.ext.screenPoint
import org.rajawali3d.Object3D
import org.rajawali3d.lights.DirectionalLight
import org.rajawali3d.loader.LoaderOBJ
import org.rajawali3d.materials.Material
import org.rajawali3d.materials.textures.ATexture
import org.rajawali3d.materials.textures.Texture
import org.rajawali3d.math.vector.Vector3
import org.rajawali3d.primitives.Plane
import org.rajawali3d.renderer.Renderer
import org.rajawali3d.scene.Scene

class LoadObjModelRenderer(context: Context) : Renderer(context) {
    private val TAG = "LoadObjModelRenderer"

    /**
     * Stays null until initScene has parsed the model and added it to the scene; a failed parse
     * leaves it null.
     */
    private var mModel: Object3D? = null
        private set
    private var loadListener: OnModelLoadListener? =
        null

    /**
     * 已加载的模型，未加载时为 null
     */
    val model: Object3D?
        get() = mModel

    fun setOnModelLoadListener(listener: OnModelLoadListener) {
        loadListener = listener
    }

    init {
        setFrameRate(60)
    }

    override fun initScene() {
        try {
            //启用透明
            GLES20.glEnable(GLES20.GL_BLEND)
            // Two directional lights point into the screen: a stronger one from above (power 0.6)
            // and a weaker fill from below (0.4). Their powers add up to 1.0.
            val light = DirectionalLight(0.0, -1.0, -1.0)
            light.power = 0.6f
            currentScene.addLight(light)
            val light1 = DirectionalLight(0.0, 1.0, -1.0)
            light1.power = 0.4f
            currentScene.addLight(light1)
            val objParser = LoaderOBJ(this, R.raw.heads_ok_obj)
            objParser.parse()
            // A null parse result throws here and lands in the catch, which calls onModelLoadError
            // instead of adding anything to the scene.
            mModel = objParser.parsedObject!!
            currentScene.addChild(mModel)
            mModel?.setScale(0.24)
            // The camera sits far back at z 60 with a narrow 10 degree field of view, which gives
            // a nearly flat, low-perspective view of the model scaled to 0.24.
            currentCamera.z = 60.0
            currentCamera.fieldOfView = 10.0
            loadListener?.onModelLoadComplete()
        } catch (e: Exception) {
            Log.w(TAG, "LoaderOBJ ERROR", e)
            loadListener?.onModelLoadError(e)
        }
    }

    /**
     * 加载背景图
     */
    private fun loadBackGround(backGround: Bitmap, currentScene: Scene) {
        try {
            //获取当前屏幕的尺寸
            val w: Int = screenPoint.x
            val h: Int = screenPoint.y
            //2.缩放到屏幕尺寸
            val bitmap = Bitmap.createScaledBitmap(backGround, w, h, true)
            //3.生成背景纹理
            val topTexture = Texture("topTexture", bitmap)
            //4.线性过滤
            topTexture.filterType = ATexture.FilterType.LINEAR
            //5.生成Mip图
            topTexture.setMipmap(true)
            val mat = Material()
            mat.colorInfluence = 0f
            mat.addTexture(topTexture)
            //6.上材质设定大小
            val plantLayer1 = Plane(w / 140f, h / 180f, 1, 1)
            plantLayer1.material = mat
            //平面设定到原点，沿Z轴偏移-2个单位
            plantLayer1.setPosition(Vector3(0.0, 0.0, -2.0))
            currentScene.addChild(plantLayer1)
        } catch (e: java.lang.Exception) {
            Log.e(TAG, "loadBackGround: ", e)
        }
    }

    override fun onRender(ellapsedRealtime: Long, deltaTime: Double) {
        // Blend state is set every frame just before super draws, so alpha compositing does not
        // rely on state left over from initScene.
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        super.onRender(ellapsedRealtime, deltaTime)
    }

    override fun onOffsetsChanged(
        xOffset: Float,
        yOffset: Float,
        xOffsetStep: Float,
        yOffsetStep: Float,
        xPixelOffset: Int,
        yPixelOffset: Int
    ) {
    }

    override fun onTouchEvent(event: MotionEvent) {
    }

    interface OnModelLoadListener {
        fun onModelLoadComplete()

        fun onModelLoadError(e: Exception)
    }
}
