// Stand-in for the wrapped app's own main screen, which this project doesn't hold.
package com.watcher.app;

import android.app.Activity;

public class MainActivity extends Activity {
}
