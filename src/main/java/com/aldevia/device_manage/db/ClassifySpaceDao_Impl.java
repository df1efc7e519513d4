/*
 * Implements the empty ClassifySpaceDao: it keeps the database it was given but runs no
 * statements, and it reports needing no type converters.
 */
package com.aldevia.device_manage.db;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class ClassifySpaceDao_Impl implements ClassifySpaceDao {
  private final RoomDatabase __db;

  public ClassifySpaceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
