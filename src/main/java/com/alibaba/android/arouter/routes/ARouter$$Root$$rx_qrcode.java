package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** Route root of the access SDK's QR-code door opening module: its groups, which ARouter loads on first use. */
public class ARouter$$Root$$rx_qrcode implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("qrcode", ARouter$$Group$$qrcode.class);
    routes.put("qrcode_zx", ARouter$$Group$$qrcode_zx.class);
  }
}
