/*
 * Maps a KnowledgeEntry to a QuestionInfo that carries only id, title and content, marked as data
 * type 1 and not offline. ExceptionGuideConverter maps the same input type with data type 2 and
 * more fields.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.ui.knowledge.model.KnowledgeEntry;
import com.aldevia.device_manage.ui.knowledge.model.QuestionInfo;

public class KnowledgeEntry2QuestionInfoConverter extends EntityConverter<KnowledgeEntry, QuestionInfo> {
    @Override
    public QuestionInfo convert(KnowledgeEntry originalEntity) {
        QuestionInfo faultInfoBean = new QuestionInfo();
        faultInfoBean.setId(originalEntity.id);
        faultInfoBean.setTitle(originalEntity.title);
        faultInfoBean.setContent(originalEntity.content);
        faultInfoBean.setDataType(1);
        faultInfoBean.setOffline(false);
        return faultInfoBean;
    }
}
