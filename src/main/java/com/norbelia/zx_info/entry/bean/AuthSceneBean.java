/*
 * Plain mutable holder for one scene entry, with a name, an int type, a uuid string and an int
 * checked value, each read and written through its getter and setter with no checks.
 */
package com.norbelia.zx_info.entry.bean;

import androidx.annotation.Keep;

@Keep
public class AuthSceneBean {

    private int checked;
    private String sceneName;
    private int sceneType;
    private String uuid;

    public int getChecked() {
        return checked;
    }

    public String getSceneName() {
        return sceneName;
    }

    public int getSceneType() {
        return sceneType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
