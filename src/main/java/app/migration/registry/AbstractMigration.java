/*
 * Provides an abstract base implementing MigrationHandler and Serializable, with a fixed
 * serialVersionUID and a class-name TAG.
 */
package app.migration.registry;

import java.io.Serializable;

public abstract class AbstractMigration implements MigrationHandler, Serializable {
	private static final long serialVersionUID = -3211115409504005616L;

	private static final String TAG = AbstractMigration.class.getName();
}
