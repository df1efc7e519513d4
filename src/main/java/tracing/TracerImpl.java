/*
 * A no-op tracer: every method ignores its arguments, and the create and get methods return the
 * shared sentinel tag and stats objects.
 */
package tracing;

import javax.annotation.Nullable;

public class TracerImpl {
  static final Tag NO_TAG = new Tag("", Long.MIN_VALUE);
  static final Stats NO_STATS = new Stats(Long.MIN_VALUE);

  /**
   * Construction fails unless the caller passes the NO_TAG instance itself, compared by reference,
   * so only code that can reach that package-private sentinel can create instances.
   */
  protected TracerImpl(Tag unused) {
    if (unused != NO_TAG) {
      throw new AssertionError("nope");
    }
  }

  protected Tag createTag(@Nullable String tagName, long tagId) {
    return NO_TAG;
  }

  protected Stats getStats() {
    return NO_STATS;
  }

  protected void startEvent(String taskName, Tag tag) {}

  protected void recordStats(Stats tag) {}

  protected void recordEvent(String taskName) {}

  protected void endEvent(String taskName, Tag tag) {}

  protected void endEvent(String task) {}

  protected void recordEvent(String name, Tag tag) {}
}
