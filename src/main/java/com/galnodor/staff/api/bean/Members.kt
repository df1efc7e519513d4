package com.galnodor.staff.api.bean

import java.io.Serializable

/** A member of a task's source (SourceDetail.members); nothing in the app reads its fields. */
class Members : Serializable
