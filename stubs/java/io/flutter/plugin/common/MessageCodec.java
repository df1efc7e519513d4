// Stand-in for the Flutter embedding (io.flutter.*), which no registry here serves: no Dart runs;
// calls reach the channels as objects (no codec), as the Dart side would send them.
package io.flutter.plugin.common;

/** Encodes channel messages; here messages pass as objects, so a codec only names the form. */
public interface MessageCodec<T> {
}
