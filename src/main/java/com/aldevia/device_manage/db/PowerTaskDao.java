package com.aldevia.device_manage.db;

/**
 * Declares no methods yet, so its implementation holds only the database.
 */
public interface PowerTaskDao {
}
