package com.aldevia.device_manage.ui.ledger.model;

import java.util.List;

/**
 * Request and response bodies of the batch upload of devices entered offline.
 */
public class OfflineInputParam {

    /**
     * The outer block the batch is sent in; T is the batch itself (the API sends a
     * {@code BatchRequestOutBlock<List<BatchUploadRequest>>}).
     */
    public static class BatchRequestOutBlock<T> {
        public T data;
    }

    public static class BatchUploadRequest {
        public String projectId;
        public String deviceId;
        public String dtId;
        public String dqId;
        public LedgerDevice.DeviceBaseInfo baseInfo;
        public List<LedgerDevice.DeviceAttribute> attributes;
    }

    public static class BatchUploadResponse {
        public String deviceId;
        public String dqId;
        /** 1 when the device was saved. */
        public int success;
        public String resultMsg;
    }

    /** How many devices of one batch upload were saved and how many failed. */
    public static class BatchUploadStatus {
        public int successCount;
        public int failedCount;
    }
}
