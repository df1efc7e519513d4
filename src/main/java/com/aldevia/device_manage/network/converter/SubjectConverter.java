/*
 * Maps a SubjectInfo onto a Subject, copying the id, name, level and parent id.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.network.model.SubjectInfo;
import com.aldevia.device_manage.ui.task.model.Subject;

public class SubjectConverter extends EntityConverter<SubjectInfo, Subject> {
    @Override
    public Subject convert(SubjectInfo subjectInfo) {
        Subject subject = new Subject();
        subject.setId(subjectInfo.id);
        subject.setName(subjectInfo.name);
        subject.setLevel(subjectInfo.level);
        subject.setParentId(subjectInfo.parentId);
        // The integer flag becomes true only when it equals 1; 0, 2 or any other value gives
        // false.
        subject.setHasSubjectAttribute(subjectInfo.hasSubjectAttribute == 1);
        return subject;
    }
}
