/*
 * A project's id, its name and the id of its root space.
 */
package com.aldevia.device_manage.network.model;

public class ProjectInfo {
    public String id;
    public String name;
    public String spaceRootId;
}
