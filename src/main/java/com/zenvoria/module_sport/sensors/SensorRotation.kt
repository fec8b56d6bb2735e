/*
 * Reports the device's compass heading in degrees to a callback, using the rotation-vector sensor.
 * init stores the callback, registers the shared listener at UI rate, and then ties that
 * registration to the activity lifecycle: the listener is registered again on resume and removed
 * on pause. Each reading is turned into a rotation matrix, then into orientation angles, and only
 * the azimuth is passed on.
 */
package com.zenvoria.module_sport.sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class SensorRotation {

    private var callBack: ((Float) -> Unit)? = null
    private val rotationListener = object : SensorEventListener {
        // Both arrays are allocated once and overwritten on every event, so no new array is
        // created per reading.
        val rotationMatrix = FloatArray(9)
        val orientationValues = FloatArray(3)

        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type == Sensor.TYPE_ROTATION_VECTOR) {
                // 获取旋转矩阵
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
                // 获取方向值：orientationValues[0] 是方位角（Azimuth）
                SensorManager.getOrientation(rotationMatrix, orientationValues)

                // 转换为角度
                val azimuth = Math.toDegrees(orientationValues[0].toDouble()).toFloat()
                // getOrientation gives the azimuth in radians from -π to π, so the callback gets
                // -180 to 180 degrees; for example, π/2 becomes 90.
                callBack?.invoke(azimuth)
            }
        }

        // Accuracy changes are ignored; every reading is passed on whatever its accuracy.
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    fun init(
        activity: AppCompatActivity,
        r: (Float) -> Unit,
    ) {
        // There is one callback slot, so a later call to init replaces the earlier callback.
        callBack = r

        // If the device has no rotation-vector sensor, getDefaultSensor returns null, registration
        // fails and the callback never fires.
        val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager.registerListener(
            rotationListener,
            sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
            SensorManager.SENSOR_DELAY_UI
        )

        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
            ) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        sensorManager.registerListener(
                            rotationListener,
                            sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
                            SensorManager.SENSOR_DELAY_UI
                        )
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        // Removes the listener from all sensors, so no azimuth reaches the
                        // callback while the activity is paused.
                        sensorManager.unregisterListener(rotationListener)
                    }

                    else -> {}
                }
            }
        })
    }
}
