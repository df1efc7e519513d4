/*
 * Resolves data-binding layouts and property ids for this package, but its lookup tables hold
 * almost nothing, so layout lookups yield 0 and both binding requests return null. Only property
 * id 0 maps to a name. Lookups beyond this package go to the library's base-adapters mapper, which
 * collectDependencies returns.
 */
package com.galnodor.architecture;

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

 /**
  * Nothing is ever put here, so get returns its default 0 for any layout id and the tag checks
  * below never run.
  */
 private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);


 private static class InnerBrLookup {
  static final SparseArray<String> sKeys = new SparseArray<String>(1);

  static {
   sKeys.put(0, "_all");
  }
 }

 private static class InnerLayoutIdLookup {
  /**
   * Empty, so getLayoutId yields 0 for every tag, the same as for null.
   */
  static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
 }


 @Override
 public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
  int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
  if(localizedLayoutId > 0) {
   final Object tag = view.getTag();
   if(tag == null) {
    throw new RuntimeException("view must have a tag");
   }
  }
  return null;
 }

 @Override
 public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
  // Guards the views[0] read below against a null or empty array.
  if(views == null || views.length == 0) {
   return null;
  }
  int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
  if(localizedLayoutId > 0) {

   final Object tag = views[0].getTag();

   if(tag == null) {
    throw new RuntimeException("view must have a tag");
   }
  }
  return null;
 }

 @Override
 public int getLayoutId(String tag) {
  if (tag == null) {
   return 0;
  }
  final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
  return tmpVal == null ? 0 : tmpVal;
 }

 @Override
 public String convertBrIdToString(int localId) {
  // Ids other than 0 have no entry, so this returns null for them.
  String tmpVal = InnerBrLookup.sKeys.get(localId);
  return tmpVal;
 }

 @Override
 public List<DataBinderMapper> collectDependencies() {
  ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
  result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  return result;
 }
}
