/*
 * Declares storage of spaces: bulk insert, delete by root id, and reads by parent or root id, as
 * LiveData or a plain list.
 */
package com.aldevia.device_manage.db;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.ui.task.model.Space;

import java.util.List;

public interface SpaceDao {

    void insertAll(List<Space> organizeList);

    void deleteByRootId(String rootId);

    LiveData<List<Space>> getSpacesByParentId(String parent_id);

    LiveData<List<Space>> getSpacesLiveDataByRootId(String root_id);

    List<Space> getSpacesByRootId(String root_id);
}
