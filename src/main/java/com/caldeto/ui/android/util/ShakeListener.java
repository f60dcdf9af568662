/*
 * Watches the first accelerometer and calls the callback when the z reading changes fast enough.
 * resume registers the listener and pause unregisters it, so the host's lifecycle should pair
 * them. Without an accelerometer, resume does nothing.
 */
package com.caldeto.ui.android.util;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.List;

public class ShakeListener implements SensorEventListener {

  private static final int FORCE_THRESHOLD = 1200;
  private static final int DELTA_TIME_MS = 150;
  private final IShakeCallback callback;
  private final SensorManager sensorManager;
  private Sensor sensor;
  private long lastUpdate = -1;
  private float last_x;
  private float last_y;
  private float last_z;

  public ShakeListener(Activity ctx, IShakeCallback callback) {
    this.callback = callback;

    sensorManager = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
    List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
    if (sensors.size() > 0) {
      sensor = sensors.get(0);
    }
  }

  public void resume() {
    if (sensor != null) {
      sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }
  }

  public void pause() {
    sensorManager.unregisterListener(this);
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) return;
    if (event.values.length < 3) return;
    long curTime = System.currentTimeMillis();
    long diffTime = curTime - lastUpdate;

    // Readings are sampled at most once per 150 ms. The first event always passes because
    // lastUpdate starts at -1.
    if (diffTime > DELTA_TIME_MS) {
      lastUpdate = curTime;
      float z = event.values[2];

      // only the z axis is taken into account
      float speed = Math.abs(z - last_z) / diffTime * 10000;
      // The value is the change in z per ms times 10000: a change of 20 over 160 ms gives 20 / 160
      // * 10000 = 1250, which is above 1200, so onShake fires.
      if (speed > FORCE_THRESHOLD) {
        callback.onShake();
      }
      last_z = z;
    }
  }
}
