// Stand-in for the Flutter embedding (io.flutter.*), which no registry here serves: no Dart runs;
// calls reach the channels as objects (no codec), as the Dart side would send them.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
