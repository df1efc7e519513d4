package app.migration.registry;

import java.util.Map;

import app.util.ObjectMap;

public abstract class MigrationRegistry {

    protected String registryName;

    /**
     * One handler per Class key, created lazily by getMigration and never evicted.
     */
    private final Map<Object, MigrationHandler> migrations;

    public MigrationRegistry(final String name) {
        this.registryName = name;
        migrations = new ObjectMap<>();
    }

    /**
     * createMigration runs only on the first lookup of each key; later calls return the stored
     * handler.
     */
    public MigrationHandler getMigration(Class<?> key) {
        // Created once per type and cached afterwards
        return migrations.computeIfAbsent(key, migrationKey -> createMigration((Class<?>) migrationKey));
    }

    /**
     * Empty hook; subclasses may override it.
     */
    protected void onMigrationResolved(final Class<?> realClass) {}

    /**
     * Creates the handler for the given type.
     *
     * @param type the type to create a handler for
     * @return the created handler
     */
    public abstract MigrationHandler createMigration(final Class<?> type);

}
