/*
 * The subclass captures ArrayList<VacantInspectionHouseEntity> at runtime so Gson can deserialize
 * typed lists.
 */
package vacant.json

import com.google.gson.reflect.TypeToken
import com.galnodor.moudule_butler_task.entity.VacantInspectionHouseEntity

class VacantInspectionListTypeToken : TypeToken<ArrayList<VacantInspectionHouseEntity>>()
