/*
 * Mapper of a module without layouts: both getDataBinder overloads return null and getLayoutId
 * returns 0 for any tag. convertBrIdToString turns the module's BR ids 0 to 9 into variable names
 * through a SparseArray that a holder class builds on first use. collectDependencies names the
 * base adapters mapper.
 */
package com.soltanor.android.simulator;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The simulator module has no layouts, so this mapper binds none; it only names its BR ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 9 give null. For example, 4 gives "naviData" and 10 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The capacity of 10 matches the ten entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "firstTask");
      sKeys.put(2, "handle");
      sKeys.put(3, "handler");
      sKeys.put(4, "naviData");
      sKeys.put(5, "secondTask");
      sKeys.put(6, "task");
      sKeys.put(7, "title_text");
      sKeys.put(8, "viewData");
      sKeys.put(9, "viewModel");
    }
  }
}
