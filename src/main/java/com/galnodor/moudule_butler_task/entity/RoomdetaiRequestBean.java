package com.galnodor.moudule_butler_task.entity;

/** Body of the housing-detail request: the room's code (written from its callers). */
public class RoomdetaiRequestBean {
    private String roomCode;

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }
}
