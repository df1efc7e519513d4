// Stands in for the Tencent search SDK (com.tencent.lbssearch, bundled with the map SDK): an answer
// of the place web service.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
    public int status;
    public String message;
}
