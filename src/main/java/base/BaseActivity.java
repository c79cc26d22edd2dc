package base;

/** The plain screens' superclass. */
public class BaseActivity extends androidx.appcompat.app.AppCompatActivity {
}
