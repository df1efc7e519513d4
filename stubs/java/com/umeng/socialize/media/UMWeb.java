// Stands in for the Umeng share SDK (com.umeng.socialize, not served by the registry): a shared web
// page link.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        this.url = url;
    }
}
