/*
 * Registers under the name "JBoss Logging". createMigration returns a new JBossLogger named after
 * the given class, typed as Logger2.
 */
package app.logging;

import logging.Logger2;
import app.migration.registry.MigrationRegistry;

import org.jboss.logging.Logger;

public class JBossLoggerProvider extends MigrationRegistry {

    public JBossLoggerProvider() {
        super("JBoss Logging");
        onMigrationResolved(Logger.class);
    }

    @Override
    public Logger2 createMigration(final Class<?> slfCls) {
        return new JBossLogger(slfCls);
    }

}
