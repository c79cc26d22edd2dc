package base;

import androidx.appcompat.app.AppCompatActivity;

/** Plain base Activity of the LED screens of views. */
public class CompatActivity extends AppCompatActivity {
}
