/*
 * Holds a member's data: ids, a token, project and organisation values, profile labels and counts,
 * many URL strings and room id lists.
 */
package com.galnodor.staff.client.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no methods, so every field keeps its initial value unless set by reflection: strings
 * start as "", lists as empty ArrayLists, and the two int counts as 0.
 */
public class UserModel {
    private int activictyCount;
    private String memberId = "";
    private String token = "";
    private String projectName = "";
    private String realName = "";
    private String projectId = "";
    private String orgId = "";
    private String userTypeId = "";
    private String headImg = "";
    private String houseUrl = "";
    private String serviceAddressUrl = "";
    private String shopUrl = "";
    private String activityUtrl = "";
    private String myNews = "";
    private String messageUrl = "";
    private String sendCode = "";
    private String perLabel = "";
    private String setUrl = "";
    private String complain = "";
    private String crm_id = "";
    private String sap_id = "";
    private int shopOrderCount;
    /**
     * mingyuan_id, yiruan_id and room_id each start as their own empty list rather than null.
     */
    private List<String> mingyuan_id = new ArrayList<>();
    private List<String> yiruan_id = new ArrayList<>();
    private String mobile = "";
    private String send_time = "";
    private String current_room_id = "";
    private String current_yr_room_id = "";
    private String type = "";

    private List<String> room_id = new ArrayList<>();
    private String name = "";
    private String lables = "";
    private String customerPhone = "";
    private String LevelName = "";
    private String integral = "";
    private String newUrl = "";
    private String collCount = "";
    private String noReadMessage = "";
    private String levelDetail = "";
    private String activityUrl = "";
    private String urlCommon = "";
    private String payUrl = "";
    private String shopCollectionUrl = "";
    private String wenlvEquityUrl = "";
}
