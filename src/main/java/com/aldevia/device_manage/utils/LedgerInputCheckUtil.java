package com.aldevia.device_manage.utils;

import android.text.TextUtils;

import com.aldevia.device_manage.network.converter.DeviceAttributeFromDbConverter;
import com.aldevia.device_manage.network.converter.EntityConverter;
import com.aldevia.device_manage.ui.ledger.model.DeviceDbAttribute;
import com.aldevia.device_manage.ui.ledger.model.DeviceDictionary;
import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;
import com.aldevia.device_manage.ui.task.model.Project;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

/** The rules of the ledger entry screens: required values, dates, attributes and project rights. */
public class LedgerInputCheckUtil {

    /** Attributes whose values are worked out here from other dates; they are shown, never sent. */
    private static final String[] LOCAL_ATTRIBUTES = {"machine_check", "speed_limit_check"};
    private static final String ALL_ATTRIBUTES = "all_attributes";
    private static final int ADD_NEW_DEV = 2;

    /** The first missing required value, as the message to show; empty when all are there. */
    public static String getMsgError(LedgerDevice device) {
        LedgerDevice.DeviceBaseInfo base = device.baseInfo;
        if (TextUtils.isEmpty(device.dtId)) {
            return "请选择设备分类";
        }
        if (base == null || TextUtils.isEmpty(base.deviceName)) {
            return "请填写设备名称";
        }
        if (TextUtils.isEmpty(base.spaceId)) {
            return "请选择所在空间";
        }
        if (device.deviceAttributes != null) {
            for (LedgerDevice.DeviceAttribute attribute : device.deviceAttributes) {
                // isEmpty 0: the attribute may not be left empty
                if (attribute.isEmpty == 0 && TextUtils.isEmpty(attribute.value)) {
                    return attribute.name + "不能为空";
                }
            }
        }
        return "";
    }

    /**
     * What an edit changed: 0 neither the device type nor the space, 1 the type, 2 the space, 3
     * both (a new type makes the device be created anew).
     */
    public static int getDevChangeStatus(LedgerDevice before, LedgerDevice after) {
        int status = 0;
        if (!Objects.equals(before.dtId, after.dtId)) {
            status |= 1;
        }
        String spaceBefore = before.baseInfo == null ? null : before.baseInfo.spaceId;
        String spaceAfter = after.baseInfo == null ? null : after.baseInfo.spaceId;
        if (!Objects.equals(spaceBefore, spaceAfter)) {
            status |= 2;
        }
        return status;
    }

    /**
     * The attributes of a device type, each with the device's value when it has one; a new device
     * gets none.
     */
    public static List<LedgerDevice.DeviceAttribute> getAllAttrsWithValue(List<LedgerDevice.DeviceAttribute> all,
                                                                          List<LedgerDevice.DeviceAttribute> values,
                                                                          LedgerDevice device, int tag) {
        List<LedgerDevice.DeviceAttribute> result = new ArrayList<>();
        if (all == null) {
            return result;
        }
        for (LedgerDevice.DeviceAttribute attribute : all) {
            LedgerDevice.DeviceAttribute copy = copy(attribute);
            if (tag != ADD_NEW_DEV && values != null) {
                for (LedgerDevice.DeviceAttribute value : values) {
                    if (Objects.equals(value.id, attribute.id)) {
                        copy.value = value.value;
                        break;
                    }
                }
            }
            result.add(copy);
        }
        return result;
    }

    /** The attributes to send: those worked out here are left out. */
    public static List<LedgerDevice.DeviceAttribute> removeLocalAttribute(List<LedgerDevice.DeviceAttribute> attributes) {
        List<LedgerDevice.DeviceAttribute> result = new ArrayList<>();
        for (LedgerDevice.DeviceAttribute attribute : attributes) {
            boolean local = false;
            for (String id : LOCAL_ATTRIBUTES) {
                if (id.equals(attribute.id)) {
                    local = true;
                    break;
                }
            }
            if (!local) {
                result.add(attribute);
            }
        }
        return result;
    }

    public static int getTargetAttrPos(List<LedgerDevice.DeviceAttribute> attributes, String id) {
        for (int i = 0; i < attributes.size(); i++) {
            if (Objects.equals(attributes.get(i).id, id)) {
                return i;
            }
        }
        return -1;
    }

    public static List<String> getPickTitles(List<DeviceDictionary> dictionaries) {
        List<String> titles = new ArrayList<>();
        for (DeviceDictionary dictionary : dictionaries) {
            titles.add(dictionary.itemDesc);
        }
        return titles;
    }

    /** Days from today to the date (yyyy-MM-dd): "30天"; "已过期" once it has passed; "" without a date. */
    public static String getDistanceDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        Date target;
        try {
            target = new SimpleDateFormat(DateUtil.dateFormatYMD, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return "";
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long days = (target.getTime() - today.getTimeInMillis()) / (24L * 60 * 60 * 1000);
        return days < 0 ? "已过期" : days + "天";
    }

    /** A server date (yyyy-MM-dd'T'HH:mm:ss.SSS'Z') as the screens show it: yyyy-MM-dd. */
    public static String formatToShowDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        return DateUtil.getStringByFormat(date, DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z, DateUtil.dateFormatYMD);
    }

    /** A shown date (yyyy-MM-dd) as the server takes it; empty stays empty. */
    public static String formatToSubmitDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return date;
        }
        return DateUtil.getStringByFormat(date, DateUtil.dateFormatYMD, DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z);
    }

    /** Whether the code's project is one of the user's projects. */
    public static boolean hasProjectPermission(String projectId, List<Project> projects) {
        if (TextUtils.isEmpty(projectId) || projects == null) {
            return false;
        }
        for (Project project : projects) {
            if (projectId.equals(project.getId())) {
                return true;
            }
        }
        return false;
    }

    /** All device attributes, as they are kept in the cache for offline entry. */
    public static String cacheAllAttributes(List<DeviceDbAttribute> attributes) {
        return JSONUtil.toJson(attributes);
    }

    /** The cached attributes with these ids, in the order of the ids. */
    public static List<LedgerDevice.DeviceAttribute> getAttributesByIds(List<String> ids) {
        List<LedgerDevice.DeviceAttribute> result = new ArrayList<>();
        String cached = CacheHelper.getInstance().getCache().getAsString(ALL_ATTRIBUTES);
        if (TextUtils.isEmpty(cached)) {
            return result;
        }
        List<DeviceDbAttribute> all = JSONUtil.fromJson(cached, new TypeToken<List<DeviceDbAttribute>>() {
        }.getType());
        Set<String> wanted = new HashSet<>(ids);
        DeviceAttributeFromDbConverter converter = EntityConverter.getConverter(DeviceAttributeFromDbConverter.class);
        for (String id : ids) {
            for (DeviceDbAttribute attribute : all) {
                if (wanted.contains(id) && id.equals(attribute.getId())) {
                    result.add(converter.convert(attribute));
                    break;
                }
            }
        }
        return result;
    }

    private static LedgerDevice.DeviceAttribute copy(LedgerDevice.DeviceAttribute source) {
        LedgerDevice.DeviceAttribute copy = new LedgerDevice.DeviceAttribute();
        copy.id = source.id;
        copy.name = source.name;
        copy.value = source.value;
        copy.type = source.type;
        copy.isEmpty = source.isEmpty;
        copy.isDict = source.isDict;
        copy.dictCode = source.dictCode;
        return copy;
    }
}
