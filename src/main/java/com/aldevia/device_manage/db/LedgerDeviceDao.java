/*
 * Declares the device ledger operations on LedgerDbDevice: LiveData queries keyed by deviceId,
 * dqId or projectId, several filtered searches, and blocking inserts, updates and deletes. Lookups
 * by deviceId and by dqId come in pairs, one returning LiveData to observe and one returning the
 * row directly.
 */
package com.aldevia.device_manage.db;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.ui.ledger.model.LedgerDbDevice;

import java.util.Date;
import java.util.List;

public interface LedgerDeviceDao {

    LiveData<LedgerDbDevice> getDeviceLiveDataByDeviceId(final String deviceId);

    /**
     * Returns the row itself rather than LiveData, so the lookup happens during the call, on the
     * caller's thread.
     */
    LedgerDbDevice getDeviceByDeviceId(final String deviceId);

    LiveData<LedgerDbDevice> getDeviceLiveDataByDqId(final String dqId);

    LedgerDbDevice getDeviceByDqId(final String dqId);

    LiveData<List<LedgerDbDevice>> getDeviceByProject(final String projectId);

    /**
     * Emits a count as an Integer instead of the rows themselves.
     */
    LiveData<Integer> getOfficeDeviceSize(final String projectId);

    LiveData<List<LedgerDbDevice>> getCanAssociateDevices(final String projectId);

    LiveData<List<LedgerDbDevice>> getHasAssociateDevices(final String projectId);

    LiveData<List<LedgerDbDevice>> getWaitingRecordingDevices(final String projectId);

    LiveData<List<LedgerDbDevice>> getAllAssociateDevices(final String projectId);

    /**
     * The three filters below take the same projectId, spaceId and name arguments and differ only
     * in what their method names add about a QR code.
     */
    LiveData<List<LedgerDbDevice>> filterDeviceBySpaceIdLikeName(final String projectId,
                                                                 final String spaceId,
                                                                 final String name);

    LiveData<List<LedgerDbDevice>> filterDeviceWithoutQrCodeBySpaceIdLikeName(final String projectId,
                                                                              final String spaceId,
                                                                              final String name);

    LiveData<List<LedgerDbDevice>> filterDeviceWithQrCodeBySpaceIdLikeName(final String projectId,
                                                                           final String spaceId,
                                                                           final String name);

    /**
     * Adds a list of deviceStatus values to the same three filter arguments; callers pass the
     * statuses to keep as a list.
     */
    LiveData<List<LedgerDbDevice>> filterDeviceWithOutQrByDeviceStatus(final String projectId,
                                                                       final String spaceId,
                                                                       final String name,
                                                                       final List<Integer> deviceStatus);

    LiveData<List<LedgerDbDevice>> filterDeviceWithQrByDeviceStatus(final String projectId,
                                                                    final String spaceId,
                                                                    final String name,
                                                                    final List<Integer> deviceStatus);

    LiveData<List<LedgerDbDevice>> filterDeviceQrByDeviceStatus(final String projectId,
                                                                final String spaceId,
                                                                final String name,
                                                                final List<Integer> deviceStatus);

    void insertAll(final List<LedgerDbDevice> ledgerDbDeviceList);

    void deleteAll();

    /**
     * The single insert returns a long, while insertAll returns nothing.
     */
    long insertSingle(final LedgerDbDevice device);

    void updateBatch(final List<LedgerDbDevice> deviceList);

    /**
     * Updates from separate field values instead of a whole LedgerDbDevice, and returns an int,
     * unlike updateBatch.
     */
    int updateSingle(final String deviceId,
                     final String deviceName, final String dqId, final int authType,
                     final Date createTime);

    void updateOfflineDevice(final int authType, final String deviceId, final String dqId);

    void deleteTargetProjectDevices(final String projectId);

    void deleteDevById(final String deviceId);

    /**
     * Takes a list of device ids to remove in one call, where deleteDevById takes a single id.
     */
    void deleteDevices(final List<String> ids);

    LiveData<List<LedgerDbDevice>> getSameSpaceDevices(final String deviceId, final String spaceId);


}
