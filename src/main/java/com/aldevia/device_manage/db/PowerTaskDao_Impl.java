package com.aldevia.device_manage.db;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class PowerTaskDao_Impl implements PowerTaskDao {
  private final RoomDatabase __db;

  public PowerTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
