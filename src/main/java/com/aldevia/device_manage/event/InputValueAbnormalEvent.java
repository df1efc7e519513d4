/*
 * Event payload pairing a Standard task with an int position; both fields are public and set once
 * by the constructor.
 */
package com.aldevia.device_manage.event;

import com.aldevia.device_manage.ui.knowledge.model.Standard;

/**
 * 记录输入异常
 *
 */

public class InputValueAbnormalEvent {

    public Standard task;

    public int position;

    public InputValueAbnormalEvent(Standard task, int position) {
        this.task = task;
        this.position = position;
    }
}
