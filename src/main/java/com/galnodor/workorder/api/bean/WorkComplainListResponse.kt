package com.galnodor.workorder.api.bean

import java.io.Serializable

/** The answer to the complaint count query. */
class WorkComplainListResponse : Serializable
