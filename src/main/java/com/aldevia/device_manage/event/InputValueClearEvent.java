/*
 * Event payload holding a Standard task and an int position, both public fields assigned only in
 * the constructor.
 */
package com.aldevia.device_manage.event;

import com.aldevia.device_manage.ui.knowledge.model.Standard;

/**
 * 记录输入清空
 *
 */

public class InputValueClearEvent {

    public Standard task;

    public int position;

    public InputValueClearEvent(Standard task, int position) {
        this.task = task;
        this.position = position;
    }
}
