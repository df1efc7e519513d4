/*
 * Wraps a JBoss Logging Logger in an AbstractMigration subclass, with constructors that obtain the
 * logger from a class or a name.
 */
package app.logging;

import app.migration.registry.AbstractMigration;

import org.jboss.logging.Logger;

@SuppressWarnings("unused")
public class JBossLogger extends AbstractMigration {

    private static final long serialVersionUID = -6843151523380063975L;

    private final transient Logger logger;

    public JBossLogger(final Logger logger) {
        super();
        this.logger = logger;
    }

    public JBossLogger(final Class<?> clazz) {
        // A null class maps to the logger name "null" instead of throwing.
        this(clazz == null ? "null" : clazz.getName());
    }

    public JBossLogger(final String s) {
        this(Logger.getLogger(s));
    }
}
