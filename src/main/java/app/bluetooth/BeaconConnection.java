/*
 * Manages one GATT session with a beacon. connect() opens GATT with a timeout, and the GATT
 * callback discovers services and builds a DeviceProfile whose version (V1, V2 or V3) chooses the
 * command family. A setup composite of profile commands plus any auth step runs next, and only
 * after it succeeds does the connection count as connected. GATT callbacks arrive on Bluetooth
 * threads and are forwarded to the single current Command, while outcomes are turned into numbered
 * messages for a Handler that reports to the BeaconConnectionListener. readConfig and writeConfig
 * each build a version-specific CompositeCommand and run it, and release() closes everything on
 * timeout, error or disconnect.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.brtbeacon.sdk.BRTBeacon;
import com.brtbeacon.sdk.BRTBeaconConfig;

import app.command.Command;
import app.command.CompositeCommand;
import app.command.DeviceProfile;

import app.command.v1.V1AuthCommand;
import app.command.v1.V1ReadEighthCommand;
import app.command.v1.V1ReadEleventhCommand;
import app.command.v1.V1ReadFifteenthCommand;
import app.command.v1.V1ReadFifthCommand;
import app.command.v1.V1ReadFirstCommand;
import app.command.v1.V1ReadFourteenthCommand;
import app.command.v1.V1ReadFourthCommand;
import app.command.v1.V1ReadNinthCommand;
import app.command.v1.V1ReadSecondCommand;
import app.command.v1.V1ReadSeventhCommand;
import app.command.v1.V1ReadSixthCommand;
import app.command.v1.V1ReadTenthCommand;
import app.command.v1.V1ReadThirdCommand;
import app.command.v1.V1ReadThirteenthCommand;
import app.command.v1.V1ReadTwelfthCommand;
import app.command.v1.V1WriteFirstFlagCommand;
import app.command.v1.V1WriteFirstTextCommand;
import app.command.v1.V1WriteFirstValueCommand;
import app.command.v1.V1WriteIntervalCommand;
import app.command.v1.V1WriteMajorCommand;
import app.command.v1.V1WriteMeasuredPowerCommand;
import app.command.v1.V1WriteMinorCommand;
import app.command.v1.V1WriteNameCommand;
import app.command.v1.V1WriteSecondFlagCommand;
import app.command.v1.V1WriteSecondValueCommand;
import app.command.v1.V1WriteThirdValueCommand;
import app.command.v1.V1WriteTxPowerCommand;
import app.command.v1.V1WriteUuidCommand;

import app.command.v2.V2AuthCommand;
import app.command.v2.V2ReadFifthCommand;
import app.command.v2.V2ReadFirstCommand;
import app.command.v2.V2ReadFourthCommand;
import app.command.v2.V2ReadSecondCommand;
import app.command.v2.V2ReadSixthCommand;
import app.command.v2.V2ReadThirdCommand;
import app.command.v2.V2WriteFirstTextCommand;
import app.command.v2.V2WriteIBeaconCommand;
import app.command.v2.V2WriteNameCommand;
import app.command.v2.V2WriteParametersCommand;
import app.command.v2.V2WriteSecondTextCommand;

import app.command.v3.V3AuthCommand;
import app.command.v3.V3ReadEighteenthCommand;
import app.command.v3.V3ReadEighthCommand;
import app.command.v3.V3ReadEleventhCommand;
import app.command.v3.V3ReadFifteenthCommand;
import app.command.v3.V3ReadFifthCommand;
import app.command.v3.V3ReadFirstCommand;
import app.command.v3.V3ReadFourteenthCommand;
import app.command.v3.V3ReadFourthCommand;
import app.command.v3.V3ReadNineteenthCommand;
import app.command.v3.V3ReadNinthCommand;
import app.command.v3.V3ReadSecondCommand;
import app.command.v3.V3ReadSeventeenthCommand;
import app.command.v3.V3ReadSeventhCommand;
import app.command.v3.V3ReadSixteenthCommand;
import app.command.v3.V3ReadSixthCommand;
import app.command.v3.V3ReadTenthCommand;
import app.command.v3.V3ReadThirdCommand;
import app.command.v3.V3ReadThirteenthCommand;
import app.command.v3.V3ReadTwelfthCommand;
import app.command.v3.V3ReadTwentiethCommand;
import app.command.v3.V3WriteCredentialsCommand;
import app.command.v3.V3WriteDataCommand;
import app.command.v3.V3WriteExtendedSettingsCommand;
import app.command.v3.V3WriteExtraSettingsCommand;
import app.command.v3.V3WriteFirstOptionCommand;
import app.command.v3.V3WriteFirstTextCommand;
import app.command.v3.V3WriteFlagsCommand;
import app.command.v3.V3WriteIntervalsCommand;
import app.command.v3.V3WriteMajorMinorCommand;
import app.command.v3.V3WriteMeasuredPowerCommand;
import app.command.v3.V3WriteNameCommand;
import app.command.v3.V3WriteSecondCredentialsCommand;
import app.command.v3.V3WriteSecondMajorMinorCommand;
import app.command.v3.V3WriteSecondOptionCommand;
import app.command.v3.V3WriteSecondTextCommand;
import app.command.v3.V3WriteSecondUuidCommand;
import app.command.v3.V3WriteThirdMajorMinorCommand;
import app.command.v3.V3WriteThirdUuidCommand;
import app.command.v3.V3WriteTxPowerCommand;
import app.command.v3.V3WriteUuidCommand;
import app.command.v3.V3WriteValuesCommand;

import app.listener.BeaconConnectionListener;
import app.util.PowerLevels;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.codec.binary.Hex;

/**
 * The synchronized methods share this object's monitor for connected, gatt and profile, which are
 * touched both from GATT callback threads and from the handler thread.
 */
public class BeaconConnection {
    /**
     * Non-null from connectGatt until release; callbacks whose BluetoothGatt differs from this
     * field are treated as stale and closed.
     */
    private BluetoothGatt gatt;
    /**
     * Built in handleServicesDiscovered and nulled by release; readConfig and writeConfig use it
     * without a null check, relying on their connected guard.
     */
    private DeviceProfile profile;
    /**
     * The one command in flight; every characteristic and descriptor callback is forwarded to it,
     * and it is cleared by codes 201, 202 and 103 and by connectGatt.
     */
    private Command currentCommand;
    /**
     * Set in the constructor from beacon.i() being non-zero; only decides whether a V2 or V3 auth
     * command joins the setup composite.
     */
    private boolean authRequired;
    /**
     * Becomes true only in case 105, after setup finishes, so a link that is up but still running
     * setup rejects reads and writes.
     */
    private boolean connected;
    /**
     * Replaced by loadAppKey when a stored key of exactly 32 characters exists; passed to the auth
     * commands built during setup.
     */
    private String appKey;
    private LinkedList<Command> pendingCommands;
    /**
     * Starts false; when true, V3 readConfig appends four more read commands.
     */
    private boolean extendedRead;
    private Handler handler;
    private BluetoothGattCallback gattCallback;
    private Command.Listener commandListener;
    private Context context;
    private BeaconManager manager;
    private BRTBeacon beacon;
    private BeaconConnectionListener listener;
    private BluetoothAdapter adapter;
    private BluetoothDevice device;

    /**
     * The fields are initialized before the arguments are stored, but nothing in the handler or
     * callbacks runs until connect() is called, so the order is harmless; loadAppKey must come
     * after context is assigned because it reads shared preferences through it.
     */
    public BeaconConnection(Context context, BeaconManager manager, BRTBeacon beacon, BeaconConnectionListener listener) {
        authRequired = false;
        connected = false;
        appKey = "00000000000000000000000000000000";
        pendingCommands = new LinkedList<>();
        extendedRead = false;
        /*
         * Message codes: 100 connect timeout, 101 services ready, 102 connect error,
         * 103 disconnected, 105 setup done, 110 invalid device,
         * 201 command succeeded, 202 command error.
         */
        handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // A no-argument Handler binds to the Looper of the thread running the constructor,
                // so every case below runs on that thread, and the constructor must be called on a
                // thread that has a Looper.
                switch (message.what) {
                    // Timeout fires 15 s after connectGatt unless case 105 removed it first;
                    // clearing the queue before release drops any late 101 or 103 so setup or a
                    // second state report cannot follow the timeout report of state 2, status -1.
                    case 100:
                        log("\u8fde\u63a5\u8bbe\u5907\u8d85\u65f6!");
                        handler.removeCallbacksAndMessages(null);
                        release();
                        if (BeaconConnection.this.listener != null) {
                            BeaconConnection.this.listener.onConnectionStateChange(2, -1);
                        }
                        break;
                    // Runs on the handler thread after services were found and the profile was
                    // built; the profile's own commands come first, followed by any auth step.
                    case 101: {
                        log("\u76ee\u6807\u8bbe\u5907\u8bbe\u5907\u8fde\u63a5\u6210\u529f!");
                        List list = new ArrayList<>();
                        list.addAll(profile.getCommands());
                        Command authCommand = null;
                        // For V2 and V3 the auth command is added only when authRequired; tag -2
                        // lets case 103 recognize that a drop happened during auth.
                        if (authRequired) {
                            if (profile.getVersion() == DeviceVersion.V2) {
                                authCommand = new V2AuthCommand(appKey);
                            } else if (profile.getVersion() == DeviceVersion.V3) {
                                authCommand = new V3AuthCommand(appKey);
                            }
                            if (authCommand != null) {
                                authCommand.setTag(-2);
                                list.add(authCommand);
                            }
                        }
                        // V1 always gets an auth step, whatever authRequired says; its key is
                        // appKey with "01" appended, so a 32-character key becomes 34 characters.
                        if (profile.getVersion() == DeviceVersion.V1) {
                            Command v1AuthCommand = new V1AuthCommand(appKey + "01");
                            v1AuthCommand.setTag(-2);
                            list.add(v1AuthCommand);
                        }
                        // Reachable only for V2 or V3 with no profile commands and no auth step,
                        // because V1 always appends one; the connection then completes without
                        // GATT traffic.
                        if (list.isEmpty()) {
                            handler.sendMessage(handler.obtainMessage(105));
                            return;
                        }
                        // Tag -1 makes commandListener.onSuccess post 105 instead of 201; toArray
                        // returns a new array sized to the non-empty list.
                        Command setupCommand = new CompositeCommand((Command[]) list.toArray(new Command[1]));
                        setupCommand.setTag(-1);
                        runCommand(setupCommand);
                        break;
                    }
                    // Posted only by connectGatt when connectGatt returned null, so gatt is
                    // already null and no release is needed; the status reported is 129.
                    case 102:
                        log("\u8fde\u63a5\u8bbe\u5907\u51fa\u9519!");
                        handler.removeCallbacksAndMessages(null);
                        if (BeaconConnection.this.listener != null) {
                            BeaconConnection.this.listener.onConnectionStateChange(2, 129);
                        }
                        break;
                    // Posted with a 500 ms delay after release; release cancels the running
                    // command but leaves currentCommand set, so the command that was running when
                    // the link dropped can still be inspected here.
                    case 103: {
                        handler.removeCallbacksAndMessages(null);
                        Command failedCommand = currentCommand;
                        currentCommand = null;
                        // A setup command that stopped at the auth step reports status 19
                        if (failedCommand != null && failedCommand.getTag() == -1) {
                            Command stepCommand = failedCommand.getCurrentCommand();
                            if (stepCommand != null && stepCommand.getTag() == -2 && BeaconConnection.this.listener != null) {
                                BeaconConnection.this.listener.onConnectionStateChange(2, 19);
                                return;
                            }
                        }
                        // arg1 is -1 when the link dropped after setup, 129 when it dropped before
                        // setup finished, or -8 when a command failed with code 1.
                        int status = message.arg1;
                        if (BeaconConnection.this.listener != null) {
                            BeaconConnection.this.listener.onConnectionStateChange(2, status);
                        }
                        break;
                    }
                    // Reached from a successful setup composite or an empty setup list; removing
                    // message 100 stops the pending timeout from tearing down a working link.
                    case 105:
                        handler.removeMessages(100);
                        setConnected(true);
                        if (BeaconConnection.this.listener != null) {
                            BeaconConnection.this.listener.onConnectionStateChange(1, 0);
                        }
                        break;
                    // arg1 is 100 when service discovery failed and 101 when the profile version
                    // is UNKNOWN; release already ran in failInvalidDevice.
                    case 110:
                        log("\u4e0d\u662f\u5408\u6cd5\u7684\u8bbe\u5907!");
                        if (BeaconConnection.this.listener != null) {
                            BeaconConnection.this.listener.onConnectionStateChange(2, message.arg1);
                        }
                        break;
                    // Tag -10 marks a readConfig composite and tag -11 a writeConfig composite;
                    // commands with any other tag are only logged.
                    case 201: {
                        currentCommand = null;
                        Command command = (Command) message.obj;
                        if (command != null) {
                            if (command.getTag() == -10) {
                                System.out.println("\u8bfb\u53d6\u914d\u7f6e\u53c2\u6570\u6210\u529f");
                                if (BeaconConnection.this.listener != null) {
                                    BeaconConnection.this.listener.onConfigRead(command.getBeacon());
                                }
                            } else if (command.getTag() == -11) {
                                System.out.println("\u5199\u5165\u914d\u7f6e\u53c2\u6570\u6210\u529f");
                                if (BeaconConnection.this.listener != null) {
                                    BeaconConnection.this.listener.onConfigWritten(command.getBeacon(), 3);
                                }
                            }
                        }
                        System.out.println("\u547d\u4ee4\u6267\u884c\u6210\u529f\uff01:" + command);
                        break;
                    }
                    // The message text from the failing command is wrapped in a BeaconError with
                    // code 0; which command failed is not passed on.
                    case 202:
                        currentCommand = null;
                        if (BeaconConnection.this.listener != null) {
                            BeaconConnection.this.listener.onError(new BeaconError((String) message.obj, 0));
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // These callbacks run on a Bluetooth binder thread, not the handler thread; each data
        // callback feeds the current command first and then echoes the raw event to the listener
        // keyed by characteristic UUID.
        gattCallback = new BluetoothGattCallback() {
            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                super.onCharacteristicChanged(gatt, characteristic);
                byte[] value = characteristic.getValue();
                // The one-byte substitute is used only for the hex log; the listener still
                // receives characteristic.getValue(), which may be null.
                byte[] bytes = value == null ? new byte[1] : value;
                System.out.println("onCharacteristicChanged: " + String.valueOf(Hex.encodeHex(bytes)));
                if (currentCommand != null) {
                    currentCommand.onCharacteristicChanged(gatt, characteristic);
                }
                if (BeaconConnection.this.listener != null) {
                    // Notifications carry no GATT status, so 0 is passed in the status slot.
                    BeaconConnection.this.listener.onCharacteristicChanged(characteristic.getUuid().toString(), 0, characteristic.getValue());
                }
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicRead(gatt, characteristic, status);
                byte[] value = characteristic.getValue();
                byte[] bytes = value == null ? new byte[1] : value;
                System.out.println("onCharacteristicRead: " + status + " dataHex: " + String.valueOf(Hex.encodeHex(bytes)));
                if (currentCommand != null) {
                    currentCommand.onCharacteristicRead(gatt, characteristic, status);
                }
                if (BeaconConnection.this.listener != null) {
                    BeaconConnection.this.listener.onCharacteristicRead(characteristic.getUuid().toString(), status, characteristic.getValue());
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicWrite(gatt, characteristic, status);
                byte[] value = characteristic.getValue();
                byte[] bytes = value == null ? new byte[1] : value;
                System.out.println("onCharacteristicWrite: " + status + " dataHex: " + String.valueOf(Hex.encodeHex(bytes)));
                if (currentCommand != null) {
                    currentCommand.onCharacteristicWrite(gatt, characteristic, status);
                }
                if (BeaconConnection.this.listener != null) {
                    BeaconConnection.this.listener.onCharacteristicWrite(characteristic.getUuid().toString(), status, characteristic.getValue());
                }
            }

            // Delegated to a synchronized method so the gatt identity check and release cannot
            // interleave with connectGatt or release on another thread.
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                super.onConnectionStateChange(gatt, status, newState);
                handleConnectionStateChange(gatt, status, newState);
            }

            // Descriptor writes go to the current command only; the listener has no matching
            // callback here.
            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                super.onDescriptorWrite(gatt, descriptor, status);
                byte[] value = descriptor.getValue();
                byte[] bytes = value == null ? new byte[1] : value;
                System.out.println("onDescriptorWrite: " + String.valueOf(Hex.encodeHex(bytes)));
                if (currentCommand != null) {
                    currentCommand.onDescriptorWrite(gatt, descriptor, status);
                }
            }

            // Also delegated to a synchronized method for the same identity check against the
            // current gatt.
            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                super.onServicesDiscovered(gatt, status);
                handleServicesDiscovered(gatt, status);
            }
        };
        // Receives results from whichever command runRunCommand attached it to; results are
        // converted into handler messages so listener calls happen on the handler thread.
        commandListener = new Command.Listener() {
            @Override
            public void onError(Command command, int code, String message) {
                log(message);
                // Errors from a command that is no longer current, for example one replaced by a
                // later runCommand, are logged and otherwise dropped.
                if (command == currentCommand) {
                    handler.sendMessage(handler.obtainMessage(202, message));
                    // Code 1 is treated as fatal: the link is released and a 103 with status -8 is
                    // queued 500 ms later, after release has already cleared the queue.
                    if (code == 1) {
                        release();
                        handler.sendMessageDelayed(handler.obtainMessage(103, -8, 0), 500L);
                    }
                }
            }

            @Override
            public void onSuccess(Command command) {
                // Tag -1 is the setup composite built in case 101, so its success marks the
                // connection usable; everything else reports as a finished command.
                if (command.getTag() == -1) {
                    handler.sendMessage(handler.obtainMessage(105, command));
                } else {
                    handler.sendMessage(handler.obtainMessage(201, command));
                }
            }
        };
        this.context = context;
        this.manager = manager;
        this.beacon = beacon;
        this.listener = listener;
        // The beacon object is read as passed in; a non-zero beacon.i() turns on the V2/V3 auth
        // step.
        authRequired = beacon.i() != 0;
        adapter = BluetoothAdapter.getDefaultAdapter();
        // The string from beacon.n() is used as the hardware address; getRemoteDevice throws
        // IllegalArgumentException if it is not a valid address.
        device = adapter.getRemoteDevice(beacon.n());
        loadAppKey();
    }

    /**
     * Synchronized so isConnected calls from other threads see the value written on the handler
     * thread.
     */
    private synchronized void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * Posts code 100 after 15000 ms; cancelConnectTimeout or any removeCallbacksAndMessages call
     * removes it.
     */
    private void startConnectTimeout() {
        handler.sendMessageDelayed(handler.obtainMessage(100), 15000L);
    }

    private void cancelConnectTimeout() {
        handler.removeMessages(100);
    }

    private void log(String message) {
        Log.d("BRTBeaconConnectionV2", message);
    }

    /**
     * Cancel the command, close the GATT and clear the queue, in that order; it sends no listener
     * callback, so callers that must report post their own message after calling it.
     */
    private synchronized void release() {
        connected = false;
        profile = null;
        // Cancelled but not cleared, which is what lets case 103 check whether the dropped command
        // was at its auth step.
        Command command = this.currentCommand;
        if (command != null) {
            command.cancel();
        }
        // Nulling gatt lets connect() open a fresh link and makes later callbacks from the closed
        // GATT fail the identity check.
        BluetoothGatt currentGatt = gatt;
        if (currentGatt != null) {
            currentGatt.close();
            gatt = null;
        }
        // Drops queued 100, 101, 201 and 202 messages too, so a caller that wants a report must
        // post it after this line.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Clears any leftover command so callbacks from the new link reach nothing until setup starts
     * in case 101.
     */
    private synchronized void connectGatt() {
        currentCommand = null;
        // Armed before connectGatt so it is already pending even if the connection callback
        // arrives very quickly.
        startConnectTimeout();
        gatt = device.connectGatt(context, false, gattCallback);
        // connectGatt returns null when Bluetooth is off or BLE is unavailable; the timeout is
        // cancelled so it does not also fire and report a second failure.
        if (gatt == null) {
            cancelConnectTimeout();
            handler.sendMessage(handler.obtainMessage(102,
                    "\u84dd\u7259\u5173\u95ed\u6216\u5f53\u524d\u8bbe\u5907\u4e0d\u652f\u6301BLE!"));
        }
    }

    /**
     * No check is made for a command already in flight: the new one replaces currentCommand, and
     * GATT callbacks go only to it from then on; profile must be non-null for execute.
     */
    private void runCommand(Command command) {
        this.currentCommand = command;
        command.setListener(commandListener);
        this.currentCommand.execute(profile);
    }

    private BluetoothGatt getGatt() {
        return gatt;
    }

    /**
     * Shares the monitor with setConnected and release, so it sees the latest value.
     */
    private synchronized boolean isConnected() {
        return connected;
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; a missing, empty or wrong-length value leaves the default
     * key, so a 31- or 33-character stored key is ignored.
     */
    private void loadAppKey() {
        String storedKey = context.getSharedPreferences("BRTBEACONMANAGER", 0).getString("APPKEY", null);
        if (!TextUtils.isEmpty(storedKey) && storedKey.length() == 32) {
            appKey = storedKey;
        }
    }

    /**
     * Release runs first so the GATT is closed before the listener hears about the failure through
     * case 110.
     */
    private void failInvalidDevice(int code, String message) {
        release();
        handler.sendMessage(handler.obtainMessage(110, code, 0, message));
    }

    /**
     * A callback from a GATT other than the current one, for instance one released earlier, is
     * closed and ignored so it cannot disturb the newer session.
     */
    private synchronized void handleConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (gatt != getGatt()) {
            gatt.close();
            return;
        }
        // newState 2 and 0 are BluetoothProfile.STATE_CONNECTED and STATE_DISCONNECTED; the
        // intermediate states need no action here.
        if (newState == 2) {
            log("\u67e5\u627e\u8fdc\u7a0b\u8bbe\u5907\u670d\u52a1!");
            gatt.discoverServices();
        } else if (newState == 0) {
            log("\u8bbe\u5907\u8fde\u63a5\u4e2d\u65ad!");
            // Computed before release clears connected: -1 means the session had finished setup,
            // 129 means it dropped during connecting or setup.
            int code = connected ? -1 : 129;
            release();
            // The 500 ms delay posts the 103 after release has cleared the queue, so it survives;
            // case 103 then reports state 2.
            handler.sendMessageDelayed(handler.obtainMessage(103, code, 0), 500L);
        }
    }

    /**
     * Runs on the binder thread; it only builds the profile and posts 101, so the setup composite
     * starts on the handler thread.
     */
    private synchronized void handleServicesDiscovered(BluetoothGatt gatt, int status) {
        if (gatt != getGatt()) {
            gatt.close();
            return;
        }
        // Status 0 is BluetoothGatt.GATT_SUCCESS; any other status ends the session with code 100.
        if (status != 0) {
            log("\u65e0\u6cd5\u83b7\u53d6\u8bbe\u5907\u7684\u670d\u52a1\u63a5\u53e3!");
            failInvalidDevice(100, "\u65e0\u6cd5\u83b7\u53d6\u8be5\u8bbe\u5907\u7684\u670d\u52a1\u63a5\u53e3!");
            return;
        }
        // The profile inspects the discovered services on this gatt to choose a version; UNKNOWN
        // ends the session with code 101.
        profile = new DeviceProfile(beacon, gatt);
        if (profile.getVersion() == DeviceVersion.UNKNOWN) {
            log("\u76ee\u6807\u8bbe\u5907\u4e0d\u652f\u6301\u540e\u7eed\u64cd\u4f5c!");
            failInvalidDevice(101, "\u76ee\u6807\u8bbe\u5907\u4e0d\u652f\u6301\u540e\u7eed\u64cd\u4f5c!");
            return;
        }
        handler.sendMessage(handler.obtainMessage(101));
    }

    /**
     * Writes the values of the config that are set (-10000 marks an unset number).
     */
    public void writeConfig(BRTBeaconConfig config) {
        // Every guard reports through listener.onError instead of throwing: first no GATT at all,
        // then a link whose setup has not finished, then a null config.
        if (getGatt() == null) {
            BeaconConnectionListener listener = this.listener;
            if (listener != null) {
                listener.onError(new BeaconError("\u8bf7\u8fde\u63a5\u8bbe\u5907\u540e\u91cd\u8bd5!", 0));
            }
            return;
        }
        // True only after case 105, so writes issued while setup or auth is still running are
        // refused here.
        if (!isConnected()) {
            BeaconConnectionListener listener = this.listener;
            if (listener != null) {
                listener.onError(new BeaconError("\u8bbe\u5907\u8fde\u63a5\u4e2d,\u8bf7\u7a0d\u540e\u91cd\u8bd5!", 0));
            }
            return;
        }
        if (config == null) {
            BeaconConnectionListener listener = this.listener;
            if (listener != null) {
                listener.onError(new BeaconError("\u914d\u7f6e\u53c2\u6570\u5bf9\u8c61\u4e0d\u80fd\u4e3a\u7a7a!", 0));
            }
            return;
        }
        // V1 gets one write command per set field, in the order below; an unset field adds
        // nothing, and a null string counts as unset.
        if (this.profile.getVersion() == DeviceVersion.V1) {
            List list = new ArrayList<>();
            String name = config.t();
            if (name != null) {
                list.add(new V1WriteNameCommand(name));
            }
            String uuid = config.y();
            if (uuid != null) {
                list.add(new V1WriteUuidCommand(uuid));
            }
            int major = config.m();
            if (major != -10000) {
                list.add(new V1WriteMajorCommand(major));
            }
            int minor = config.q();
            if (minor != -10000) {
                list.add(new V1WriteMinorCommand(minor));
            }
            int measuredPower = config.p();
            if (measuredPower != -10000) {
                list.add(new V1WriteMeasuredPowerCommand(measuredPower));
            }
            // The default power level counts as unset; any other level is converted with
            // PowerLevels.toV1Value before writing.
            BeaconPowerLevel powerLevel = config.v();
            if (powerLevel != BeaconPowerLevel.BRTBeaconPowerLevel_Default) {
                list.add(new V1WriteTxPowerCommand(PowerLevels.toV1Value(powerLevel)));
            }
            int interval = config.a();
            if (interval != -10000) {
                list.add(new V1WriteIntervalCommand(interval));
            }
            int firstValue = config.h();
            if (firstValue != -10000) {
                list.add(new V1WriteFirstValueCommand(firstValue));
            }
            int secondValue = config.u();
            if (secondValue != -10000) {
                list.add(new V1WriteSecondValueCommand(secondValue));
            }
            int thirdValue = config.l();
            if (thirdValue != -10000) {
                list.add(new V1WriteThirdValueCommand(thirdValue));
            }
            int secondFlag = config.C();
            if (secondFlag != -10000) {
                list.add(new V1WriteSecondFlagCommand(secondFlag));
            }
            // Unlike the name, an empty string here counts as unset, so "" is skipped rather than
            // written.
            String firstText = config.f();
            if (!TextUtils.isEmpty(firstText)) {
                list.add(new V1WriteFirstTextCommand(firstText));
            }
            int firstFlag = config.B();
            if (firstFlag != -10000) {
                list.add(new V1WriteFirstFlagCommand(firstFlag));
            }
            // With nothing set, no GATT traffic happens and onConfigWritten is called at once with
            // the same status 3 used on success in case 201.
            if (list.isEmpty()) {
                BeaconConnectionListener listener = this.listener;
                if (listener != null) {
                    listener.onConfigWritten(beacon, 3);
                }
                return;
            }
            // Tag -11 routes success through case 201 to onConfigWritten, which receives the
            // beacon attached here.
            Command command = new CompositeCommand((Command[]) list.toArray(new Command[1]));
            command.setBeacon(beacon);
            command.setTag(-11);
            runCommand(command);
        } else if (this.profile.getVersion() == DeviceVersion.V2) {
            List list = new ArrayList<>();
            String name = config.t();
            if (name != null) {
                list.add(new V2WriteNameCommand(name));
            }
            int major = config.m();
            int minor = config.q();
            String uuid = config.y();
            // Unset group members are filled from the beacon's current values; for example with
            // major 5, minor -10000 and uuid null the command gets (beacon.C(), 5, beacon.t()).
            if (major != -10000 || minor != -10000 || uuid != null) {
                int majorValue = major == -10000 ? beacon.o() : major;
                int minorValue = minor == -10000 ? beacon.t() : minor;
                String uuidValue = uuid == null ? beacon.C() : uuid;
                list.add(new V2WriteIBeaconCommand(uuidValue, majorValue, minorValue));
            }
            String secondText = config.w();
            if (secondText != null) {
                list.add(new V2WriteSecondTextCommand(secondText));
            }
            String firstText = config.f();
            if (!TextUtils.isEmpty(firstText)) {
                list.add(new V2WriteFirstTextCommand(firstText));
            }
            int firstFlag = config.B();
            int secondFlag = config.C();
            int thirdFlag = config.b();
            int powerValue = PowerLevels.toV2Value(config.v());
            int measuredPower = config.p();
            int interval = config.a();
            int firstValue = config.h();
            int secondValue = config.u();
            int thirdValue = config.l();
            byte[] data = config.x();
            // If any of these ten inputs is set, one V2WriteParametersCommand carries all of them,
            // each unset one taken from the beacon.
            if (-10000 != firstFlag || -10000 != secondFlag || -10000 != thirdFlag || -10000 != powerValue
                    || -10000 != measuredPower || -10000 != interval || -10000 != firstValue
                    || -10000 != secondValue || -10000 != thirdValue || data != null) {
                int firstFlagValue = firstFlag == -10000 ? beacon.i() : firstFlag;
                int secondFlagValue = secondFlag == -10000 ? beacon.c() : secondFlag;
                int thirdFlagValue = thirdFlag == -10000 ? beacon.b() : thirdFlag;
                BroadcastFlags.Options options = new BroadcastFlags.Options();
                options.firstFlag = firstFlagValue;
                options.secondFlag = secondFlagValue;
                options.thirdFlag = thirdFlagValue;
                // The three flag values are packed into a single int by BroadcastFlags.encodeV2
                // before being passed on.
                int flags = BroadcastFlags.encodeV2(options);
                // An unset power value falls back to the beacon's level converted with the same
                // toV2Value mapping as the config value.
                int powerArgument = -10000 == powerValue ? PowerLevels.toV2Value(beacon.A()) : powerValue;
                int measuredPowerArgument = -10000 == measuredPower ? beacon.r() : measuredPower;
                int intervalArgument = -10000 == interval ? beacon.a() : interval;
                int firstValueArgument = -10000 == firstValue ? beacon.e() : firstValue;
                int secondValueArgument = -10000 == secondValue ? beacon.z() : secondValue;
                int thirdValueArgument = -10000 == thirdValue ? beacon.m() : thirdValue;
                byte[] dataArgument = data == null ? beacon.B() : data;
                list.add(new V2WriteParametersCommand(flags, powerArgument, measuredPowerArgument, intervalArgument,
                        firstValueArgument, secondValueArgument, thirdValueArgument, dataArgument));
            }
            if (list.isEmpty()) {
                BeaconConnectionListener listener = this.listener;
                if (listener != null) {
                    listener.onConfigWritten(beacon, 3);
                }
                return;
            }
            Command command = new CompositeCommand((Command[]) list.toArray(new Command[1]));
            command.setBeacon(beacon);
            command.setTag(-11);
            runCommand(command);
        } else if (this.profile.getVersion() == DeviceVersion.V3) {
            List list = new ArrayList<>();
            String name = config.t();
            if (name != null) {
                list.add(new V3WriteNameCommand(name));
            }
            int major = config.m();
            int minor = config.q();
            // Same fill-in as V2: for example a minor of 7 with major unset writes (beacon.o(),
            // 7).
            if (major != -10000 || minor != -10000) {
                int majorValue = major == -10000 ? beacon.o() : major;
                int minorValue = minor == -10000 ? beacon.t() : minor;
                list.add(new V3WriteMajorMinorCommand(majorValue, minorValue));
            }
            String uuid = config.y();
            if (uuid != null) {
                list.add(new V3WriteUuidCommand(uuid));
            }
            int secondMajor = config.n();
            int secondMinor = config.r();
            if (secondMajor != -10000 || secondMinor != -10000) {
                int majorValue = secondMajor == -10000 ? beacon.p() : secondMajor;
                int minorValue = secondMinor == -10000 ? beacon.u() : secondMinor;
                list.add(new V3WriteSecondMajorMinorCommand(majorValue, minorValue));
            }
            String secondUuid = config.z();
            if (secondUuid != null) {
                list.add(new V3WriteSecondUuidCommand(secondUuid));
            }
            int thirdMajor = config.o();
            int thirdMinor = config.s();
            if (thirdMajor != -10000 || thirdMinor != -10000) {
                int majorValue = thirdMajor == -10000 ? beacon.q() : thirdMajor;
                int minorValue = thirdMinor == -10000 ? beacon.v() : thirdMinor;
                list.add(new V3WriteThirdMajorMinorCommand(majorValue, minorValue));
            }
            String thirdUuid = config.A();
            if (thirdUuid != null) {
                list.add(new V3WriteThirdUuidCommand(thirdUuid));
            }
            String firstText = config.f();
            if (!TextUtils.isEmpty(firstText)) {
                list.add(new V3WriteFirstTextCommand(firstText));
            }
            int firstFlag = config.B();
            int secondFlag = config.u;
            int thirdFlag = config.b();
            int fourthFlag = config.i();
            int fifthFlag = config.j();
            int sixthFlag = config.k();
            // All six flags go into one V3WriteFlagsCommand; any one set flag writes all six,
            // unset ones taken from the beacon.
            if (firstFlag != -10000 || secondFlag != -10000 || thirdFlag != -10000 || fourthFlag != -10000
                    || fifthFlag != -10000 || sixthFlag != -10000) {
                int firstFlagValue = firstFlag == -10000 ? beacon.i() : firstFlag;
                int secondFlagValue = secondFlag == -10000 ? beacon.c() : secondFlag;
                int thirdFlagValue = thirdFlag == -10000 ? beacon.b() : thirdFlag;
                int fourthFlagValue = fourthFlag == -10000 ? beacon.f() : fourthFlag;
                int fifthFlagValue = fifthFlag == -10000 ? beacon.g() : fifthFlag;
                int sixthFlagValue = sixthFlag == -10000 ? beacon.h() : sixthFlag;
                BroadcastFlags.Options options = new BroadcastFlags.Options();
                options.firstFlag = firstFlagValue;
                options.secondFlag = secondFlagValue;
                options.thirdFlag = thirdFlagValue;
                options.fourthFlag = fourthFlagValue;
                options.fifthFlag = fifthFlagValue;
                options.sixthFlag = sixthFlagValue;
                // beacon.E(2048) decides whether the flags are packed by encodeV3Extended or
                // encodeV3.
                int flags = beacon.E(2048) ? BroadcastFlags.encodeV3Extended(options) : BroadcastFlags.encodeV3(options);
                list.add(new V3WriteFlagsCommand(flags));
            }
            BeaconPowerLevel powerLevel = config.v();
            if (powerLevel != BeaconPowerLevel.BRTBeaconPowerLevel_Default) {
                list.add(new V3WriteTxPowerCommand(PowerLevels.toV3Value(powerLevel)));
            }
            int measuredPower = config.p();
            if (measuredPower != -10000) {
                list.add(new V3WriteMeasuredPowerCommand(measuredPower));
            }
            int firstValue = config.h();
            int secondValue = config.u();
            // Unlike the flags, the two values are passed as read, -10000 included, with no
            // fill-in from the beacon.
            if (firstValue != -10000 || secondValue != -10000) {
                list.add(new V3WriteValuesCommand(firstValue, secondValue));
            }
            int interval = config.a();
            int secondInterval = config.g();
            // The interval pair is likewise passed as read, so an unset member reaches the command
            // as -10000.
            if (interval != -10000 || secondInterval != -10000) {
                list.add(new V3WriteIntervalsCommand(interval, secondInterval));
            }
            String secondText = config.w();
            if (secondText != null) {
                list.add(new V3WriteSecondTextCommand(secondText));
            }
            byte[] data = config.x();
            if (data != null) {
                list.add(new V3WriteDataCommand(data));
            }
            String credentialName = config.D;
            String credentialSecret = config.E;
            // Both parts must be non-empty and the secret at least 8 characters; otherwise the
            // pair is skipped with no error, so a 7-character secret is silently not written.
            if (!TextUtils.isEmpty(credentialName) && !TextUtils.isEmpty(credentialSecret) && credentialSecret.length() >= 8) {
                list.add(new V3WriteCredentialsCommand(credentialName, credentialSecret));
            }
            int firstOption = config.F;
            if (firstOption != -10000) {
                list.add(new V3WriteFirstOptionCommand(firstOption));
            }
            int secondOption = config.G;
            if (secondOption != -10000) {
                list.add(new V3WriteSecondOptionCommand(secondOption));
            }
            int secondCredentialMode = config.c();
            String secondCredentialName = config.e();
            String secondCredentialSecret = config.d();
            if (!TextUtils.isEmpty(secondCredentialName) && !TextUtils.isEmpty(secondCredentialSecret)
                    && secondCredentialSecret.length() >= 8) {
                // An unset mode becomes 1; the other three arguments are fixed at 0, 3 and 3.
                int mode = secondCredentialMode == -10000 ? 1 : secondCredentialMode;
                list.add(new V3WriteSecondCredentialsCommand(mode, 0, 3, 3, secondCredentialName, secondCredentialSecret));
            }
            // Only config.N decides whether this command is added; config.O to config.S are passed
            // as they are, even when they hold -10000.
            if (config.N != -10000) {
                list.add(new V3WriteExtendedSettingsCommand(config.N, config.O, config.P, config.Q, config.R, config.S));
            }
            if (config.T != -10000) {
                list.add(new V3WriteExtraSettingsCommand(config.T, config.U, config.V));
            }
            // Same early return as V1 and V2: status 3 is reported without any command running.
            if (list.isEmpty()) {
                BeaconConnectionListener listener = this.listener;
                if (listener != null) {
                    listener.onConfigWritten(beacon, 3);
                }
                return;
            }
            Command command = new CompositeCommand((Command[]) list.toArray(new Command[1]));
            command.setBeacon(beacon);
            command.setTag(-11);
            runCommand(command);
        } else {
            BeaconConnectionListener listener = this.listener;
            if (listener != null) {
                listener.onError(new BeaconError("\u4e0d\u652f\u6301\u8be5\u8bbe\u5907\u7684\u5199\u5165\u64cd\u4f5c!", 0));
            }
        }
    }

    /**
     * Does nothing while a GATT exists, so repeated calls during connecting or after setup do not
     * open a second link.
     */
    public void connect() {
        if (getGatt() == null) {
            connectGatt();
        }
    }

    /**
     * Release clears the queue and nulls gatt, and any later callback from the closed GATT fails
     * the identity check, so this call produces no state change callback.
     */
    public void disconnect() {
        release();
    }

    /**
     * Reads all config values supported by the device version.
     */
    public void readConfig() {
        // Same two guards as writeConfig: no GATT first, then setup not yet finished.
        if (getGatt() == null) {
            BeaconConnectionListener listener = this.listener;
            if (listener != null) {
                listener.onError(new BeaconError("\u8bf7\u8fde\u63a5\u8bbe\u5907\u540e\u91cd\u8bd5!", 0));
            }
            return;
        }
        if (!isConnected()) {
            BeaconConnectionListener listener = this.listener;
            if (listener != null) {
                listener.onError(new BeaconError("\u8bbe\u5907\u8fde\u63a5\u4e2d,\u8bf7\u7a0d\u540e\u91cd\u8bd5!", 0));
            }
            return;
        }
        // Each version reads a fixed list of commands in the order added; success comes back
        // through case 201 as onConfigRead with the beacon attached here.
        if (profile.getVersion() == DeviceVersion.V1) {
            List list = new ArrayList<>();
            list.add(new V1ReadFirstCommand());
            list.add(new V1ReadSecondCommand());
            list.add(new V1ReadThirdCommand());
            list.add(new V1ReadFourthCommand());
            list.add(new V1ReadFifthCommand());
            list.add(new V1ReadSixthCommand());
            list.add(new V1ReadSeventhCommand());
            list.add(new V1ReadEighthCommand());
            list.add(new V1ReadNinthCommand());
            list.add(new V1ReadTenthCommand());
            list.add(new V1ReadEleventhCommand());
            list.add(new V1ReadTwelfthCommand());
            list.add(new V1ReadThirteenthCommand());
            list.add(new V1ReadFourteenthCommand());
            list.add(new V1ReadFifteenthCommand());
            Command command = new CompositeCommand((Command[]) list.toArray(new Command[1]));
            command.setBeacon(beacon);
            command.setTag(-10);
            runCommand(command);
        } else if (profile.getVersion() == DeviceVersion.V2) {
            List list = new ArrayList<>();
            list.add(new V2ReadFirstCommand());
            list.add(new V2ReadSecondCommand());
            list.add(new V2ReadThirdCommand());
            list.add(new V2ReadFourthCommand());
            list.add(new V2ReadFifthCommand());
            list.add(new V2ReadSixthCommand());
            Command command = new CompositeCommand((Command[]) list.toArray(new Command[1]));
            command.setBeacon(beacon);
            command.setTag(-10);
            runCommand(command);
        } else if (profile.getVersion() == DeviceVersion.V3) {
            List list = new ArrayList<>();
            list.add(new V3ReadFirstCommand());
            list.add(new V3ReadSecondCommand());
            list.add(new V3ReadThirdCommand());
            list.add(new V3ReadFourthCommand());
            list.add(new V3ReadFifthCommand());
            list.add(new V3ReadSixthCommand());
            list.add(new V3ReadSeventhCommand());
            list.add(new V3ReadEighthCommand());
            list.add(new V3ReadNinthCommand());
            list.add(new V3ReadTenthCommand());
            list.add(new V3ReadEleventhCommand());
            list.add(new V3ReadTwelfthCommand());
            list.add(new V3ReadThirteenthCommand());
            list.add(new V3ReadFourteenthCommand());
            list.add(new V3ReadFifteenthCommand());
            list.add(new V3ReadSixteenthCommand());
            // V3 reads 16 commands normally and 20 when extendedRead is set.
            if (extendedRead) {
                list.add(new V3ReadSeventeenthCommand());
                list.add(new V3ReadEighteenthCommand());
                list.add(new V3ReadNineteenthCommand());
                list.add(new V3ReadTwentiethCommand());
            }
            Command command = new CompositeCommand((Command[]) list.toArray(new Command[1]));
            command.setBeacon(beacon);
            command.setTag(-10);
            runCommand(command);
        } else {
            BeaconConnectionListener listener = this.listener;
            if (listener != null) {
                listener.onError(new BeaconError("\u4e0d\u652f\u6301\u8be5\u8bbe\u5907\u7684\u914d\u7f6e\u64cd\u4f5c!", 0));
            }
        }
    }
}
