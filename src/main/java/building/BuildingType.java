package building;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼宇类型
 */
public enum BuildingType {

    // 1 住宅, 2 商业, 3 公寓， 4 写字楼， 5 政府办公， 6 医院，7 会展/场馆，8 文旅乐园，9 景区/公园，10 学校，11 银行 12 交通枢纽， 13 产业园，14 城市服务，15 医疗康养，16 文旅小镇，17 办公楼宇，18 文旅，19 城市公建，20 高端商务，0 其它
    LIVING(1, "住宅"),
    BUSINESS(2, "商业"),
    APARTMENT(3, "公寓"),
    OFFICE_TOWER(4, "写字楼"), // 写字楼
    GOVERNMENT_OFFICE(5, "政府办公"), // 政府办公
    HOSPITAL(6, "医院"), // 医院
    EXHIBITION_VENUE(7, "会展/场馆"), // 会展场馆
    CULTURE_PARADISE(8, "文旅乐园"), // 文旅乐园
    SCENIC_PARK(9, "景区/公园"), // 景区公园
    SCHOOL(10, "学校"), // 学校
    BANK(11, "银行"), // 银行
    TRANSPORT_HUB(12, "交通枢纽"), // 交通枢纽
    INDUSTRY_PARK(13, "产业园"), // 产业园
    CITY_SERVICE(14, "城市服务"), // 城市服务
    MEDICAL_HEALTH(15, "医疗康养"), // 医疗康养
    CULTURE_TOWN(16, "文旅小镇"), // 文旅小镇
    OFFICE_BUILDING(17, "办公楼宇"), // 办公楼宇
    CULTURE_TOURISM(18, "文旅"), // 文旅
    CITY_CONSTRUCTION(19, "城市公建"), // 城市公建
    HIGH_END_BUSINESS(20, "高端商务"), // 高端商务
    /**
     * OTHER has code 0 and comes last, so getAllCodes ends with 0: [1, 2, ..., 20, 0].
     */
    OTHER(0, "其它");


    private final int code;
    private final String name;

    BuildingType(int code, String name) {
        this.code = code;
        this.name = name;
    }


    /**
     * 根据code获取BuildingType
     */
    public static BuildingType fromCode(int code) {
        // Scans values() in declaration order. values() returns a fresh array on every call.
        for (BuildingType buildingTypeEnum : BuildingType.values()) {
            if (buildingTypeEnum.code == code) {
                return buildingTypeEnum;
            }
        }
        // An unknown code gives null, not OTHER, so callers must check for null.
        return null; // 如果没有找到匹配的code，返回null
    }


    // 静态方法，获取所有的code列表
    public static List<Integer> getAllCodes() {
        // A new list on each call, so callers may change it without touching the enum.
        List<Integer> allCodes = new ArrayList<>();
        for (BuildingType buildingTypeEnum : BuildingType.values()) {
            allCodes.add(buildingTypeEnum.code);
        }
        return allCodes;
    }

    // 获取code和name的方法
    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

}
