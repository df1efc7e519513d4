/*
 * Declares storage of question info records. It has single and bulk inserts and deletes of
 * everything, by data type, or of offline records. LiveData reads cover all records, a type, a set
 * of ids, a title search, pages by start and size, or the offline records. Two reads return plain
 * values instead: a list filtered by four search strings, and the total count.
 */
package com.aldevia.device_manage.db;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.ui.knowledge.model.QuestionInfo;

import java.util.List;

public interface QuestionInfoDao {

    Long insert(QuestionInfo info);

    List<Long> insertAll(List<QuestionInfo> question);

    int deleteAll();

    void deleteData(int datType);

    void deleteOfflineData();

    LiveData<List<QuestionInfo>> getAll();

    LiveData<List<QuestionInfo>> getDataPager(int dataType, boolean offline, int start, int pageSize);

    LiveData<List<QuestionInfo>> getAllOfflineData();

    LiveData<List<QuestionInfo>> getOfflineDataPaging(int start, int size);

    LiveData<QuestionInfo> getTaskStandardById(String taskStandardId);

    List<QuestionInfo> getListByCondition(String queryFault, String questionSymptomSearch, String taskPartSearch, String reasonFilterSearch);

    LiveData<List<QuestionInfo>> getDataByCondition(String dtId, List<String> qfIds, String dpId, String qfrId);

    LiveData<List<QuestionInfo>> getDataByType(int dataType);

    LiveData<List<QuestionInfo>> getDataByDtId(List<String> dtIds);

    LiveData<List<QuestionInfo>> searchDataLikeTitle(int dataType, String title);

    int getAllCount();
}
