/*
 * Holds six private scan-result fields with no accessors, on the data-binding observable base
 * class.
 */
package ai.galbevel.aidoorsdk.scancode.model;

public class ScanModel extends androidx.databinding.BaseObservable {
    private String access_token;
    private int isAdmin;
    private String code;
    private String isVisitor;
    private String bindMsg;
    private int resultCode;
}
