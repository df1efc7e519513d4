package com.galnodor.staff.bean.notice

import java.io.Serializable

/** The account's notice (answer of noticeItem/getByAccount); nothing in the app reads its fields. */
class NoticeDetailEntity : Serializable
