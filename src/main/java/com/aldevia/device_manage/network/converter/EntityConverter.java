/*
 * Base class for one-way model mappers, plus a process-wide registry that holds one instance per
 * converter class. Callers register converter classes first; getConverter then returns that shared
 * instance. Subclasses implement convert, and convertList applies it across a list. reconvert and
 * reconvertList throw unless a subclass overrides reconvert.
 */
package com.aldevia.device_manage.network.converter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class EntityConverter<OriginalEntity, TargetEntity> {
    /**
     * Keyed by converter class and holding the one instance built for it. The map is static, so
     * registrations are shared by every caller.
     */
    private static final HashMap<Class, EntityConverter> mConverterMap = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T extends EntityConverter> T getConverter(Class<T> converterClass) {
        EntityConverter entityConverter = mConverterMap.get(converterClass);
        if (entityConverter == null) {
            RuntimeException exception = new NullPointerException("have you register [" + converterClass.getSimpleName() + "] converter after module initialized?");
            exception.printStackTrace();
            throw exception;
        }
        return (T) entityConverter;
    }

    /**
     * Builds an instance with the no-argument constructor only on first registration. A repeat
     * call keeps the existing instance and returns true; if construction throws, nothing is stored
     * and the method returns false.
     */
    public static boolean registerConverter(Class<? extends EntityConverter> converterClass) {
        if (!mConverterMap.containsKey(converterClass)) {
            try {
                mConverterMap.put(converterClass, converterClass.newInstance());
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    @SafeVarargs
    public static void registerConverters(Class<? extends EntityConverter>... converterClasses) {
        for (Class<? extends EntityConverter> converterClass : converterClasses) {
            if (converterClass != null) {
                registerConverter(converterClass);
            }
        }
    }

    public abstract TargetEntity convert(OriginalEntity originalEntity);

    public static void unregisterConverter(Class<? extends EntityConverter> converterClass) {
        mConverterMap.remove(converterClass);
    }

    /**
     * Null results from convert are dropped, so the output can be shorter than the input; a null
     * input list throws.
     */
    public List<TargetEntity> convertList(List<OriginalEntity> originalEntityList) {
        List<TargetEntity> targetEntityList = new ArrayList<>();
        for (OriginalEntity entity : originalEntityList) {
            TargetEntity convertedEntity = convert(entity);
            if (convertedEntity != null) {
                targetEntityList.add(convertedEntity);
            }
        }
        return targetEntityList;
    }

    public OriginalEntity reconvert(TargetEntity targetEntity) {
        throw new UnsupportedOperationException("methods hasn't be overridden");
    }

    /**
     * Each element goes through reconvert twice, once for the null test and once for the stored
     * value, so reconvert must give the same result for the same input.
     */
    public List<OriginalEntity> reconvertList(List<TargetEntity> targetEntityList) {
        List<OriginalEntity> originalEntityList = new ArrayList<>();
        for (TargetEntity targetEntity : targetEntityList) {
            if (reconvert(targetEntity) != null) {
                originalEntityList.add(reconvert(targetEntity));
            }
        }
        return originalEntityList;
    }
}
