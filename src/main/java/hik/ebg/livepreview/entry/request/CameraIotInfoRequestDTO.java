/*
 * Holds the deviceName, name and productKey for a single camera info request, and has a toString
 * that prints all three.
 */
package hik.ebg.livepreview.entry.request;

public class CameraIotInfoRequestDTO {
    private String deviceName;
    private String name;
    private String productKey;

    public String getDeviceName() {
        return deviceName;
    }

    public String getName() {
        return name;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    @Override
    public String toString() {
        // Fields print in the order deviceName, productKey, name, each in single quotes, and an
        // unset field shows as 'null'; for example, deviceName "d1", productKey "p1" and no name
        // give CameraIotInfoRequestDTO{deviceName='d1', productKey='p1', name='null'}.
        return "CameraIotInfoRequestDTO{" +
                "deviceName='" + deviceName + '\'' +
                ", productKey='" + productKey + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
