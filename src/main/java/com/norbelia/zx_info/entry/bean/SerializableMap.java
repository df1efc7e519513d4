/*
 * Carries a Map from String to Integer through a Parcel. writeToParcel writes the entry count,
 * then each key and value in turn. The Parcel constructor reads that count and rebuilds a HashMap
 * with the same number of pairs.
 */
package com.norbelia.zx_info.entry.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class SerializableMap implements Parcelable {

    private Map<String, Integer> targetMap;

    protected SerializableMap(Parcel in) {
        int size = in.readInt();
        targetMap = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            // readValue returns null for a null value written by writeValue, so null Integers
            // survive the round trip. The cast matches what writeToParcel writes.
            Integer value = (Integer) in.readValue(Integer.class.getClassLoader());
            targetMap.put(key, value);
        }
    }

    public static final Creator<SerializableMap> CREATOR = new Creator<SerializableMap>() {
        @Override
        public SerializableMap createFromParcel(Parcel in) {
            return new SerializableMap(in);
        }

        @Override
        public SerializableMap[] newArray(int size) {
            return new SerializableMap[size];
        }
    };

    public SerializableMap() {
    }

    public Map<String, Integer> getTargetMap() {
        return targetMap;
    }

    public void setTargetMap(Map<String, Integer> targetMap) {
        this.targetMap = targetMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // targetMap must be set first, because the no-arg constructor leaves it null and size() is
        // called on it here.
        dest.writeInt(targetMap.size());
        for (Map.Entry<String, Integer> entry : targetMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeValue(entry.getValue());
        }
    }
}
