/*
 * Holds data shaped for Gson to turn into JSON: a node's cycleNodeId and nodeId plus
 * listParamList, a list of groups that each pair an id with their own list of file entries.
 * Callers fill it through the setters before it is serialized, and nothing here validates or sends
 * it.
 */
package com.galnodor.staff.bean.plan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SaveExecFileListReq implements Serializable {

    @SerializedName("cycleNodeId")
    private String cycleNodeId;
    @SerializedName("nodeId")
    private String nodeId;
    /**
     * Gson leaves out null fields by default unless serializeNulls is enabled, so an unset list
     * produces no key at all rather than an empty array.
     */
    @SerializedName("listParamList")
    private List<ListParamListItem> listParamList;

    public String getCycleNodeId() {
        return cycleNodeId;
    }

    public List<ListParamListItem> getListParamList() {
        return listParamList;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setCycleNodeId(String cycleNodeId) {
        this.cycleNodeId = cycleNodeId;
    }

    public void setListParamList(List<ListParamListItem> listParamList) {
        this.listParamList = listParamList;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    /**
     * One group in listParamList, pairing an id with the fileParamList entries under it.
     */
    public static class ListParamListItem {
        @SerializedName("id")
        private String id;
        @SerializedName("fileParamList")
        private List<FileParamListItem> fileParamList;

        public String getId() {
            return id;
        }

        public List<FileParamListItem> getFileParamList() {
            return fileParamList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setFileParamList(List<FileParamListItem> fileParamList) {
            this.fileParamList = fileParamList;
        }

        /**
         * Holds the same three values as OutcomeFileListItem.FileVOList, but the identifier is
         * written under "fileId" instead of "id", so copying entries across means calling
         * setFileId with the value of getId.
         */
        public static class FileParamListItem {
            @SerializedName("fileId")
            private String fileId;
            @SerializedName("name")
            private String name;
            @SerializedName("url")
            private String url;

            public String getFileId() {
                return fileId;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
