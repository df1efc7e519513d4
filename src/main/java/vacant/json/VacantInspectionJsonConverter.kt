package vacant.json

import com.galnodor.moudule_butler_task.entity.VacantInspectionHouseEntity

class VacantInspectionJsonConverter {
    /**
     * This is the inverse of fromJson, with the list passed straight to GsonUtils.
     */
    fun toJson(houses: ArrayList<VacantInspectionHouseEntity>?): String {
        val json = com.galnodor.common.oldarch.network.GsonUtils.toJson(houses)
        return json
    }

    /**
     * The TypeToken subclass keeps the element type, so Gson builds VacantInspectionHouseEntity
     * objects rather than maps.
     */
    fun fromJson(json: String?): ArrayList<VacantInspectionHouseEntity> {
        return com.galnodor.common.oldarch.network.GsonUtils.fromJson(
            json,
            VacantInspectionListTypeToken().type
        )
    }

}
