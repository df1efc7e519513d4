/*
 * Holds indices and a reason; the only constructor always sets the public, mutable status to
 * "reject".
 */
package app.model;

public class CheckResult {
    public String status;
    public int[] indices;
    public String reason;
    public CheckResult(int[] indices, String reason) {
        this.indices = indices;
        this.reason = reason;
        this.status = "reject";
    }
}
