/*
 * Acts as the data binding mapper for this module, which has no binding layouts of its own: the
 * layout-id table is empty, the tag table is empty, and the BR-name table holds only id 0. Both
 * getDataBinder overloads therefore return null. Actual binding is left to the four mappers that
 * collectDependencies hands back for the framework to consult.
 */
package com.galnodor.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Layout ids whose root views must carry a tag; this module declares none.
    private static final SparseIntArray tagRequiredIds;

    static {
        // SparseIntArray.get yields 0 for a missing key. With no entries, every layoutId fails the
        // > 0 tests below and no tag exception is raised.
        tagRequiredIds = new SparseIntArray(0);

    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList(4);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.chad.library.DataBinderMapperImpl());
        list.add(new com.galnodor.architecture.DataBinderMapperImpl());
        list.add(new com.galnodor.base.architecture.DataBinderMapperImpl());
        return list;
    }

    @Override
    public String convertBrIdToString(int brId) {
        // SparseArray.get gives null for ids not stored, so only brId 0 resolves, to "_all".
        return (String)BrIdNames.brIdStrings.get(brId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both map to 0, and with LayoutIdMap empty, every tag does.
        if (tag == null) {
            return 0;
        } else {
            Integer layoutId = (Integer)LayoutIdMap.layoutIds.get(tag);
            return layoutId != null? layoutId.intValue():0;
        }
    }

    private static class BrIdNames {
        static final SparseArray<String> brIdStrings = new SparseArray(1);
        static {
            brIdStrings.put(0, "_all");
        }
    }

    private static class LayoutIdMap {
        static final HashMap<String, Integer> layoutIds = new HashMap(0);

    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0 && tagRequiredIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

}
