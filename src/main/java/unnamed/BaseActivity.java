package unnamed;

import android.app.Activity;

/**
 * The common base of the app's screens: a plain Activity.
 */
public class BaseActivity extends Activity {
}
