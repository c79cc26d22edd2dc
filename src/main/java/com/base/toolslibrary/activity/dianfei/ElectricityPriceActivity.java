/*
 * Reads three numbers and shows the energy use and cost per day and per month. Each tap on the
 * calculate button recomputes from the current field text; nothing is kept between taps.
 */
package com.base.toolslibrary.activity.dianfei;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xxsd.kuailehuihuazhan.R;
import app.home.tools.ServiceClickListener;

/**
 * Electricity price: an appliance's power, its hours of use a day and the price of a kWh give the
 * kWh and the cost a day and a month (30 days).
 */
public class ElectricityPriceActivity extends AppCompatActivity {
    static final int DAYS_PER_MONTH = 30;
    private EditText powerInput, hoursInput, priceInput;
    private TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electricity_price);
        findViewById(R.id.elecBack).setOnClickListener(new ServiceClickListener(this, 1));
        powerInput = findViewById(R.id.elecPower);
        hoursInput = findViewById(R.id.elecHours);
        priceInput = findViewById(R.id.elecPrice);
        resultText = findViewById(R.id.elecResult);
        findViewById(R.id.elecCalc).setOnClickListener(v -> calculate());
    }

    /**
     * If any field is empty or not a number, the elec_missing message is shown instead of a
     * result.
     */
    void calculate() {
        double watts, hours, price;
        try {
            watts = Double.parseDouble(powerInput.getText().toString());
            hours = Double.parseDouble(hoursInput.getText().toString());
            price = Double.parseDouble(priceInput.getText().toString());
        } catch (NumberFormatException e) {
            resultText.setText(R.string.elec_missing);
            return;
        }
        // Watts times hours gives watt-hours, and dividing by 1000 gives kWh. Example: 100 W for 5
        // h at 0.5 per kWh gives 0.5 kWh and 0.25 a day, and 15 kWh and 7.5 a month.
        double kwhPerDay = watts * hours / 1000;
        // The four values fill elec_result's placeholders in this order: kWh per day, cost per
        // day, kWh per month, cost per month.
        resultText.setText(getString(R.string.elec_result, kwhPerDay, kwhPerDay * price,
                kwhPerDay * DAYS_PER_MONTH, kwhPerDay * price * DAYS_PER_MONTH));
    }
}
