/*
 * Implements the power task DAO on an EntityTable over tb_energy_collection, so each query or
 * write is a where clause or a SQL statement passed through to it. Three columns whose field names
 * the camel-case rule would not produce are mapped by hand in the constructor. The LiveData reads
 * rerun when the table changes; the Flowable read runs the query once per subscription.
 */
package com.aldevia.device_manage.db;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.aldevia.device_manage.ui.power.model.PowerTaskEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

public final class PowerTaskDao_Impl implements PowerTaskDao {
  private final RoomDatabase __db;
  private final EntityTable<PowerTaskEntity> __table;

  public PowerTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    Map<String, String> fields = new HashMap<>();
    // record_by_name maps to recorder, not to recordByName as camel() would give.
    fields.put("record_by", "recordBy");
    fields.put("record_by_name", "recorder");
    fields.put("record_dt", "recordDate");
    this.__table = new EntityTable<>(__db, "tb_energy_collection", PowerTaskEntity.class, fields);
  }

  @Override
  public LiveData<List<PowerTaskEntity>> getAllPowerTask() {
    return __table.liveList(null);
  }

  @Override
  public LiveData<List<PowerTaskEntity>> getPowerTaskByStatus(int status) {
    return __table.liveList("status = ?", status);
  }

  @Override
  public LiveData<List<PowerTaskEntity>> getPowerTaskByCondition(String projectId, int status) {
    return __table.liveList("projectId = ? AND status = ?", projectId, status);
  }

  @Override
  public Flowable<List<PowerTaskEntity>> getPowerTasksByProjectId(String projectId) {
    return Flowable.fromCallable(() -> __table.list("projectId = ?", projectId));
  }

  @Override
  public void deleteAll() {
    __table.execute("DELETE FROM tb_energy_collection");
  }

  @Override
  public void insert(List<PowerTaskEntity> tasks) {
    __table.insertAll(tasks);
  }

  @Override
  public int upDateTask(PowerTaskEntity task) {
    // Matches on id, so only the row with this task's id is rewritten; returns the number of rows
    // changed.
    return __table.update(task, "id = ?", task.getId());
  }

  @Override
  public void updateTaskRecorder(String recorder, List<String> taskIds) {
    // One UPDATE per id, with no shared transaction, and each triggers its own tracker refresh.
    for (String id : taskIds) {
      __table.execute("UPDATE tb_energy_collection SET record_by_name = ? WHERE id = ?", recorder, id);
    }
  }

  @Override
  public void updateTaskStatus(String taskId, int status) {
    __table.execute("UPDATE tb_energy_collection SET status = ? WHERE id = ?", status, taskId);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
