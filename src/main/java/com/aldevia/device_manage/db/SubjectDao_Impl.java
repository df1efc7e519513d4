package com.aldevia.device_manage.db;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class SubjectDao_Impl implements SubjectDao {
  private final RoomDatabase __db;

  public SubjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
