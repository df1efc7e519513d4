/*
 * Event payload that carries a Standard task plus an int position through two public fields set by
 * the constructor.
 */
package com.aldevia.device_manage.event;

import com.aldevia.device_manage.ui.knowledge.model.Standard;

/**
 * 记录输入正常
 *
 */

public class InputValueNormalEvent {

    public Standard task;

    public int position;

    public InputValueNormalEvent(Standard task, int position) {
        this.task = task;
        this.position = position;
    }
}
