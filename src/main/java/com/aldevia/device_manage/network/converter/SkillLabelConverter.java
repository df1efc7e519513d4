/*
 * Creates a SkillLabel from a SkillLabelInfo, passing the id and name to the constructor. It then
 * copies the parent id and name, the member and task binding flags, and the update time through
 * setters without changing any value.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.network.model.SkillLabelInfo;
import com.aldevia.device_manage.ui.task.model.SkillLabel;

public class SkillLabelConverter extends EntityConverter<SkillLabelInfo, SkillLabel> {
    @Override
    public SkillLabel convert(SkillLabelInfo skillLabelInfo) {
        SkillLabel skillLabel = new SkillLabel(skillLabelInfo.id, skillLabelInfo.name);
        skillLabel.setParentId(skillLabelInfo.parentId);
        skillLabel.setParentName(skillLabelInfo.parentName);
        skillLabel.setIsBindMember(skillLabelInfo.isBindMember);
        skillLabel.setIsBindTask(skillLabelInfo.isBindTask);
        skillLabel.setUpdateTime(skillLabelInfo.updateTime);
        return skillLabel;
    }
}
