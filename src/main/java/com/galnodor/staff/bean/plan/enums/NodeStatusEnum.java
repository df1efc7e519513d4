package com.galnodor.staff.bean.plan.enums;

/** A plan node's status as a type; nothing reads its values (the lists show the status text). */
public enum NodeStatusEnum {
}
