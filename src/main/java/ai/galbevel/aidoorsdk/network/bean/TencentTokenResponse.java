/*
 * Holds a reply as a code, a msg and a request_id plus a nested DataBean, which in turn nests a
 * TokenBean of three strings. Each level is reached only through the getter of the one above, so a
 * caller reading getData().getToken() must check each step for null, since unset object fields
 * stay null. DataBean and TokenBean each build a readable toString, and DataBean's embeds
 * TokenBean's.
 */
package ai.galbevel.aidoorsdk.network.bean;

public class TencentTokenResponse {

    /**
     * code is a plain int, so an unset code reads 0, the same as an explicit 0.
     */
    private int code;
    private String msg;
    private String request_id;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getRequest_id() {
        return request_id;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private TokenBean token;
        private String file_key;
        /**
         * start_time and expired_time are ints, so they hold at most 2,147,483,647. A larger value
         * can't be stored in them, and an unset one reads 0.
         */
        private int start_time;
        private int expired_time;
        private String bucket;
        private String region;

        public TokenBean getToken() {
            return token;
        }

        public String getFile_key() {
            return file_key;
        }

        public int getStart_time() {
            return start_time;
        }

        public int getExpired_time() {
            return expired_time;
        }

        public String getBucket() {
            return bucket;
        }

        public String getRegion() {
            return region;
        }

        public void setToken(TokenBean token) {
            this.token = token;
        }

        public void setFile_key(String file_key) {
            this.file_key = file_key;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public void setExpired_time(int expired_time) {
            this.expired_time = expired_time;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        @Override
        public String toString() {
            // Concatenating token calls TokenBean.toString, or yields the text null when token is
            // unset, so a change to one toString changes this output too.
            return "DataBean{" +
                    "token=" + token +
                    ", file_key='" + file_key + '\'' +
                    ", start_time=" + start_time +
                    ", expired_time=" + expired_time +
                    ", bucket='" + bucket + '\'' +
                    ", region='" + region + '\'' +
                    '}';
        }

        public static class TokenBean {

            private String TmpSecretId;
            private String TmpSecretKey;
            private String Token;

            public String getTmpSecretId() {
                return TmpSecretId;
            }

            public String getTmpSecretKey() {
                return TmpSecretKey;
            }

            public String getToken() {
                return Token;
            }

            /**
             * The parameter has the same spelling as the capitalised field, so the this-prefix is
             * what makes the assignment write the field instead of the parameter to itself.
             */
            public void setTmpSecretId(String TmpSecretId) {
                this.TmpSecretId = TmpSecretId;
            }

            public void setTmpSecretKey(String TmpSecretKey) {
                this.TmpSecretKey = TmpSecretKey;
            }

            public void setToken(String Token) {
                this.Token = Token;
            }

            @Override
            public String toString() {
                return "TokenBean{" +
                        "TmpSecretId='" + TmpSecretId + '\'' +
                        ", TmpSecretKey='" + TmpSecretKey + '\'' +
                        ", Token='" + Token + '\'' +
                        '}';
            }
        }
    }
}
