package vacant.json

import com.galnodor.moudule_butler_task.entity.VacantInspectionHouseEntity

class VacantInspectionJsonConverter {
    /**
     * This is the inverse of fromJson2, with the list passed straight to GsonUtils.
     */
    fun toJson2( people: ArrayList<VacantInspectionHouseEntity>?): String {
        val json = com.galnodor.common.oldarch.network.GsonUtils.toJson(people)
        return json
    }

    /**
     * The TypeToken subclass keeps the element type, so Gson builds VacantInspectionHouseEntity
     * objects rather than maps.
     */
    fun fromJson2(json: String?): ArrayList<VacantInspectionHouseEntity> {
        return com.galnodor.common.oldarch.network.GsonUtils.fromJson(
            json,
            VacantInspectionListTypeToken().type
        )
    }

}
