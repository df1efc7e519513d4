// Stand-in for the Flutter embedding (io.flutter.*), which no registry here serves: no Dart runs;
// calls reach the channels as objects (no codec), as the Dart side would send them.
package io.flutter.embedding.engine.plugins;

/** The plugins of one engine, one per class. */
public interface PluginRegistry {
    void add(FlutterPlugin plugin);

    boolean has(Class<? extends FlutterPlugin> pluginClass);

    FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass);
}
