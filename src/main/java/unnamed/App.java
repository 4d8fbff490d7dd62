/*
 * Puts the application context into Prefs before any activity or service is created.
 */
package unnamed;

import android.app.Application;

/** Hands the application context to {@link Prefs}. */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Every Prefs.getStorage call depends on this assignment.
        Prefs.context = this;
    }
}
