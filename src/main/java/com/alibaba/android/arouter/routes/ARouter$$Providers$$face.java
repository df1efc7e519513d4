/*
 * Registers the face module's provider so that a lookup by interface name finds its
 * implementation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.calnonia.face.impl.FetchFaceServiceImpl;

import java.util.Map;

/** Providers of the access SDK's face module, by the interface callers navigate to. */
public class ARouter$$Providers$$face implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the provider interface's full name; the meta gives the implementing class, its
    // path and its group.
    providers.put("com.norbelia.rx_base.provider.IFetchFaceStateProvider", RouteMeta.build(RouteType.PROVIDER, FetchFaceServiceImpl.class, "/face_zx/face-state", "face_zx", null, -1, Integer.MIN_VALUE));
  }
}
