// Stand-in for the Flutter embedding (io.flutter.*), which no registry here serves: no Dart runs;
// calls reach the channels as objects (no codec), as the Dart side would send them.
package io.flutter.embedding.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * A screen that hosts a Flutter engine. Here the engine runs no Dart, so the screen shows an empty
 * Flutter view; the engine is made in onCreate and handed to configureFlutterEngine, as Flutter does.
 */
public class FlutterFragmentActivity extends FragmentActivity {
    private FlutterEngine flutterEngine;

    public static NewEngineFragmentIntentBuilder withNewEngine() {
        return new NewEngineFragmentIntentBuilder(FlutterFragmentActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        setContentView(new FrameLayout(this));
        configureFlutterEngine(flutterEngine);
    }

    /** Where a subclass registers its channels and plugins on the new engine. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    protected FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    /** Builds the intent that opens a Flutter screen with its own engine at a route. */
    public static class NewEngineFragmentIntentBuilder {
        private final Class<? extends FlutterFragmentActivity> activityClass;
        private String initialRoute = "/";

        protected NewEngineFragmentIntentBuilder(Class<? extends FlutterFragmentActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public NewEngineFragmentIntentBuilder initialRoute(String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass)
                    .putExtra("route", initialRoute)
                    .putExtra("destroy_engine_with_activity", true);
        }
    }
}
