/*
 * Parses a scanned device code into a URL plus a Param of project id, QR code id and number. It
 * accepts either Base64-encoded JSON or a bare brace-wrapped comma list. The JSON route keeps the
 * parameters as the raw PARAM string, and getParam parses it lazily on first use. The list route
 * fills param directly and stores the whole scan text in paramStr. reparseDeviceQrCode turns an
 * instance back into Base64 JSON.
 */
package com.aldevia.device_manage.ui.scan;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;
import com.aldevia.device_manage.utils.FormatUtil;
import com.aldevia.device_manage.utils.JSONUtil;

import java.io.Serializable;

public class DeviceQrCode implements Serializable {
    @SerializedName("URL")
    private String url;
    @SerializedName("PARAM")
    private String paramStr;

    /**
     * Filled directly by the comma-list route, or on demand by getParam from paramStr.
     */
    private Param param;

    /**
     * Returns null when the content is not Base64 and does not split into exactly four fields.
     */
    public static DeviceQrCode parseDeviceQrCode(String scanContent) {
        if (FormatUtil.isBase64(scanContent)) {
            final byte[] decode = Base64.decode(scanContent, Base64.DEFAULT);
            return JSONUtil.fromJson(new String(decode), DeviceQrCode.class);
        } else {
            // Example: "{u,p,i,n}" becomes "u,p,i,n" and splits into url u, projectId p, qrcodeId
            // i and qrCodeNo n. Every brace anywhere is removed, and a comma inside a value
            // changes the count, so null is returned.
            final String temp = scanContent.replaceAll("\\{", "").replaceAll("\\}", "");
            final String[] split = temp.split(",");
            if (split.length == 4) {
                final DeviceQrCode code = new DeviceQrCode();
                code.url = split[0];
                final Param param = new Param();
                param.projectId = split[1];
                param.qrcodeId = split[2];
                param.qrCodeNo = split[3];
                code.param = param;
                // paramStr holds the full raw scan here, not JSON, which is why param is set
                // directly instead of being left for getParam to parse.
                code.paramStr = scanContent;
                return code;
            }
        }
        return null;
    }

    public Param getParam() {
        // The lazy parse caches its result in param, so once param is filled, later setParamStr
        // calls no longer affect what this returns.
        if (param == null) {
            param = JSONUtil.fromJson(paramStr, Param.class);
        }
        // Falling back to an empty Param means callers get null fields, never a null Param.
        if (param == null) {
            param = new Param();
        }
        return param;
    }

    public String getParamStr() {
        return paramStr;
    }

    public String getUrl() {
        return url;
    }

    public String reparseDeviceQrCode() {
        // NO_WRAP keeps the Base64 on one line, which the Base64 branch of parseDeviceQrCode can
        // decode again.
        return Base64.encodeToString(JSONUtil.toJson(this).getBytes(), Base64.NO_WRAP).trim();
    }

    public void setParam(Param param) {
        this.param = param;
    }

    public void setParamStr(String paramStr) {
        this.paramStr = paramStr;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return JSONUtil.toJson(this);
    }

    public static class Param {
        @SerializedName("project_id")
        private String projectId;
        @SerializedName("qrcode_no")
        private String qrCodeNo;
        @SerializedName("qrcode_id")
        private String qrcodeId;
        private String type;

        public String getProjectId() {
            return projectId;
        }

        public String getQrCodeNo() {
            return qrCodeNo;
        }

        public String getQrcodeId() {
            return qrcodeId;
        }

        public String getType() {
            return type;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setQrCodeNo(String qrCodeNo) {
            this.qrCodeNo = qrCodeNo;
        }

        public void setQrcodeId(String qrcodeId) {
            this.qrcodeId = qrcodeId;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return JSONUtil.toJson(this);
        }
    }
}
