/*
 * Holds what one scan has learned about a single Bluetooth LE device: its address, a reading kept
 * in stranger, a distance worked out from it, a sighting count, a connection flag and the raw
 * advertisement bytes. Its ordering sorts by stranger and then by distance, and BleNewService
 * reads the head of a sorted list of these.
 */
package ai.galbevel.aidoorsdk.ble;

public class BleInfo implements Comparable<BleInfo> {
    private boolean isConnect;
    private int scanTimes;
    private String mac;
    private int distance;
    private int stranger;
    /**
     * Starts as a four-byte zero array; the setter stores whatever reference it is given, and
     * BleNewService passes the whole scan record.
     */
    private byte[] randomType = new byte[4];

    public int getDistance() {
        return distance;
    }

    public String getMac() {
        return mac;
    }

    public byte[] getRandomType() {
        return randomType;
    }

    public int getScanTimes() {
        return scanTimes;
    }

    public int getStranger() {
        return stranger;
    }

    public boolean isConnect() {
        return isConnect;
    }

    public void setConnect(boolean connect) {
        isConnect = connect;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setRandomType(byte[] randomType) {
        this.randomType = randomType;
    }

    public void setScanTimes(int scanTimes) {
        this.scanTimes = scanTimes;
    }

    public void setStranger(int stranger) {
        this.stranger = stranger;
    }

    /**
     * 按信号强度升序排列，强度相同时按距离降序排列
     */
    @Override
    public int compareTo(BleInfo o) {
        // Ascending by stranger, so with RSSI values -80 sorts before -50; on a tie the larger
        // distance comes first, e.g. 10 before 1.
        if (stranger > o.stranger) {
            return 1;
        } else if (stranger < o.stranger) {
            return -1;
        } else {
            if (distance < o.distance) {
                return 1;
            } else if (distance > o.distance) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
