package app.http.mapping;

/**
 * Receives the IP chosen for a host.
 */
public interface HostCallback {

    /**
     * 选择host
     *
     * @param ip
     */
    public void onHostResolved(String ip);
}
