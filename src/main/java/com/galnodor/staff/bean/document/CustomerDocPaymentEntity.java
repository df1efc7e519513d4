/*
 * Declares an empty payment entity class with no fields or behavior.
 */
package com.galnodor.staff.bean.document;

public class CustomerDocPaymentEntity {
}
