package tracing;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static entry point that delegates to an implementation loaded by reflection,
 * falling back to the no-op {@link TracerImpl} when none can be loaded.
 */
public final class Tracer {

  private static final TracerImpl impl;

  static {
    Throwable error = null;
    Class<?> debugLoggingImplClass = null;
    Level errorLevel = Level.WARNING;
    try {
      // Optional implementation looked up by name; if it cannot be loaded, Tracer uses the no-op
      // TracerImpl.
      debugLoggingImplClass = Class.forName("io.perfmark.impl.SecretPerfMarkImpl$PerfMarkImpl");
    } catch (ClassNotFoundException e) {
      error = e;
      // A missing class is expected, so it is logged at FINE rather than WARNING.
      errorLevel = Level.FINE;
    } catch (Throwable t) {
      error = t;
    }

    TracerImpl instance = null;
    if (debugLoggingImplClass != null) {
      try {
        Class<? extends TracerImpl> subClass = debugLoggingImplClass.asSubclass(TracerImpl.class);
        // The class must extend TracerImpl and have a public Tag constructor; NO_TAG satisfies the
        // base constructor's check.
        instance = subClass.getConstructor(Tag.class).newInstance(TracerImpl.NO_TAG);
      } catch (Throwable t) {
        error = t;
      }
    }

    if (instance != null) {
      impl = instance;
    } else {
      impl = new TracerImpl(TracerImpl.NO_TAG);
    }
    if (error != null) {
      // Any load failure is logged once here; tracing then continues with the fallback.
      Logger.getLogger(Tracer.class.getName()).log(errorLevel, "Error during PerfMark.<clinit>", error);
    }
  }

  private Tracer() {}

  /**
   * Creates a {@link Tag} without a specific id.
   *
   * @param taskName the name of the current task
   */
  public static Tag createTag(String taskName) {
    // Passes Long.MIN_VALUE, the id of NO_TAG, as the no-id marker.
    return impl.createTag(taskName, TracerImpl.NO_TAG.id);
  }

  /**
   * Creates a {@link Tag} with a specific id.
   *
   * @param taskName the name of the current task
   * @param tagId the specific id to use
   */
  public static Tag createTag(String taskName, long tagId) {
    return impl.createTag(taskName, tagId);
  }

  public static void startEvent(String event, Tag tag) {
    impl.startEvent(event, tag);
  }

  public static void recordStats(Stats stats) {
    impl.recordStats(stats);
  }

  public static Stats getStats() {
    return impl.getStats();
  }

  public static void recordEvent(String taskName) {
    impl.recordEvent(taskName);
  }

  public static void endEvent(String event, Tag tag) {
    impl.endEvent(event, tag);
  }

  public static void endEvent(String event) {
    impl.endEvent(event);
  }

  public static void recordEvent(String event, Tag tag) {
    impl.recordEvent(event, tag);
  }

}
