/*
 * Reads the default magnetic-field sensor and shows the length of its three-axis reading in
 * microtesla. The listener is registered in onResume and unregistered in onPause, so updates stop
 * while the screen is not in front. Without such a sensor the screen shows a notice and never
 * registers.
 */
package com.clean.smalltoolslibrary;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xxsd.kuailehuihuazhan.R;

import app.listeners.MetalDetectionBackListener;

/**
 * Metal detection: shows the strength of the magnetic field the phone's sensor reads (metal near
 * the phone raises it), with the number-base panel below.
 */
public class MetalDetectionActivity extends AppCompatActivity implements SensorEventListener {
    private SensorManager sensorManager;
    private Sensor magnetometer;
    private TextView valueText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metal_detection);
        findViewById(R.id.metalBack).setOnClickListener(new MetalDetectionBackListener(this, 1));
        valueText = findViewById(R.id.metalValue);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // getDefaultSensor returns null when the device has no magnetometer.
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (magnetometer == null) {
            valueText.setText(R.string.metal_no_sensor);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (magnetometer != null) {
            // SENSOR_DELAY_UI delivers readings at a rate suited to updating text.
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering also runs when no sensor exists; it then has nothing to remove.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // Strength is the Euclidean norm of the three axes: 30, 40 and 0 µT give 50. Math.sqrt
        // passes a double to the format string.
        valueText.setText(getString(R.string.metal_value, Math.sqrt(x * x + y * y + z * z)));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
