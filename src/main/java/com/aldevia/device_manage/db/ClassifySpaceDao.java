/*
 * Declares no queries; AppDataBase still exposes it through classifySpaceDao().
 */
package com.aldevia.device_manage.db;

public interface ClassifySpaceDao {
}
