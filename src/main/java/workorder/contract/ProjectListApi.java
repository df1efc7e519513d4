/*
 * Fetches a member's projects as an ItemList of Region2 inside a status response; WorkOrderMyApi
 * extends this interface.
 */
package workorder.contract;

import com.galnodor.common.oldarch.network.entity.ResponseStatusEntity;

import building.ItemList;
import building.Region2;
import io.reactivex.Observable;

public interface ProjectListApi {
    Observable<ResponseStatusEntity<ItemList<Region2>>> getProjectsByMemberId(String memberId);
}
