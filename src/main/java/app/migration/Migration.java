/*
 * Subclasses fix a start and end version pair at construction and implement migrate to act on a
 * Database.
 */
package app.migration;

import app.database.Database;

/**
 * Migration between two database versions.
 */
public abstract class Migration {
    public final int startVersion;
    public final int endVersion;

    public Migration(final int startVersion, final int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(final Database database);
}
