/*
 * Turns one KnowledgeEntry.Standard into a QuestionInfo, taking the id from sdTsId and the title
 * from title.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.ui.knowledge.model.KnowledgeEntry;
import com.aldevia.device_manage.ui.knowledge.model.QuestionInfo;

public class TaskExecuteConverter extends EntityConverter<KnowledgeEntry.Standard, QuestionInfo> {
    @Override
    public QuestionInfo convert(KnowledgeEntry.Standard standard) {
        QuestionInfo questionInfo = new QuestionInfo();
        questionInfo.setId(standard.sdTsId);
        questionInfo.setTitle(standard.title);
        // These two values are fixed rather than read from the input: every converted standard
        // gets data type 1 and offline false.
        questionInfo.setDataType(1);
        questionInfo.setOffline(false);
        return questionInfo;
    }
}
