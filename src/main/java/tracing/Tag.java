package tracing;

import javax.annotation.Nullable;

/**
 * Named identifier passed along with traced events.
 *
 * <p>Tags are created with {@link Tracer#createTag(String)} or
 * {@link Tracer#createTag(String, long)}.
 */
public final class Tag {
  /**
   * Name may be null; NO_TAG uses an empty name instead.
   */
  @Nullable
  final String name;

  final long id;

  Tag(@Nullable String name, long id) {
    this.name = name;
    this.id = id;
  }
}
