package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** Route root of the access SDK's staff visit module: its groups, which ARouter loads on first use. */
public class ARouter$$Root$$staff_visit implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("staff", ARouter$$Group$$staff.class);
  }
}
