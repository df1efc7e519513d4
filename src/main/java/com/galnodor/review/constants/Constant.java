/*
 * Integer codes naming the review operation type, nested in a constant-only holder.
 */
package com.galnodor.review.constants;

public class Constant {

    /**
     * 操作类型
     */
    public static class operationType {

        private operationType() {
        }

        /**
         * Values run from -1 to 3, with NONE at 0.
         */
        public static final int SELF_INSPECTION = -1;
        public static final int NONE = 0;
        public static final int REPORT = 1;
        public static final int REJECT = 2;
        public static final int APPROVE = 3;
    }
}
