package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norbelia.rx_base.provider.ISDKInitImpl;

import java.util.Map;

/** Providers of the access SDK's base module, by the interface callers navigate to. */
public class ARouter$$Providers$$rx_base implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.norbelia.rx_base.provider.ISDKInitProvider", RouteMeta.build(RouteType.PROVIDER, ISDKInitImpl.class, "/hik_zx/init", "hik_zx", null, -1, Integer.MIN_VALUE));
  }
}
