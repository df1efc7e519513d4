/*
 * Requests the system code list of one dictionary category, posted through FirePostRequest to the
 * sysCode path. The constants are category keys that a caller passes to setCategory. The class
 * never checks that the value set is one of them. getCategory returns "" when no category was set.
 */
package com.calnonia.firecontrol.api;

public class DictByTypeRequest extends FirePostRequest {

    // 网关的网络方式
    public static final String DEVICE_NETTYPE_CATEGORY = "device_nettype_category";

    // 用水设备的设备类型字典
    public static final String DEVICE_WATER_DEVICETYPE_CATEGORY = "device_water_devicetype_category";

    // 消防网关的生产厂商
    public static final String FIRE_GATEWAY_MANUFACTURER_CATEGORY = "fire_gateway_manufacturer_category";

    // 网关型号
    public static final String FIRE_GATEWAY_TYPE_CATEGORY = "fire_gateway_type_category";

    // 消防设备的组件通信码
    public static final String FIRE_GB_COMPONENTCODE_CATEGORY = "fire_gb_componentcode_category";

    // 主机的主机通信码字典码表
    public static final String FIRE_HOSTCODE_CATEGORY = "fire_hostcode_category";

    // 消防主机生产厂商
    public static final String FIRE_HOST_MANUFACTURER_CATEGORY = "fire_host_manufacturer_category";

    // 消防主机主从机属性
    public static final String FIRE_HOST_MASTERSLAVE_CATEGORY = "fire_host_masterSlave_category";

    // 消防设备的消息解析协议
    public static final String FIRE_MESSAGE_PROTOCOL_CATEGORY = "fire_message_protocol_category";

    // 信号模块的生产厂商
    public static final String FIRE_SINGNAL_MANUFACTURER_CATEGORY = "fire_singnal_manufacturer_category";

    // 消防设备的传输协议
    public static final String FIRE_TRANSMISSION_PROTOCOL_CATEGORY = "fire_transmission_protocol_category";

    // 网关-生产厂商
    public static final String WATER_GATEWAY_MANUFACTURER_CATEGORY = "water_gateway_manufacturer_category";

    // 网关-网关型号
    public static final String WATER_GATEWAY_MODEL_CATEGORY = "water_gateway_model_category";

    /**
     * Any string is accepted. The keys are matched exactly as written; for example,
     * fire_host_masterSlave_category keeps its capital S while the others are all lower case.
     */
    private String category;

    public String getCategory() {
        return category == null ? "" : category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * The path is fixed whatever the category; the category is not part of it.
     */
    @Override
    public String getUrlAction() {
        return "/device/app/sysCode/getSysCodeList";
    }
}
