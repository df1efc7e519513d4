// Stand-in for the Flutter embedding (io.flutter.*), which no registry here serves: no Dart runs;
// calls reach the channels as objects (no codec), as the Dart side would send them.
package io.flutter.plugin.common;

/** Carries calls between Dart and the platform channels by channel name. */
public interface BinaryMessenger {

    /** Sets (or, with null, removes) the handler of the channel's calls. */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Hands a call to the channel's handler, as Dart does; a channel with no handler answers notImplemented. */
    void send(String channel, MethodCall call, MethodChannel.Result callback);

    /** A platform call to the Dart side of the channel; with no Dart handler it answers notImplemented. */
    void invokeDart(String channel, MethodCall call, MethodChannel.Result callback);

    /** A message to the Dart side of a message channel. */
    void sendToDart(String channel, Object message);
}
