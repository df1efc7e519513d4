// Stands in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps; its native renderer can't
// load on a JVM): the map's camera. It draws no tiles; a camera move tells the camera listener
// that the map now looks at the new place, as the map does once a move ends.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public class TencentMap {
    private OnCameraChangeListener cameraListener;
    private CameraPosition position;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        position = update.position;
        if (cameraListener != null) {
            cameraListener.onCameraChange(position);
            cameraListener.onCameraChangeFinished(position);
        }
    }

    public CameraPosition getCameraPosition() {
        return position;
    }
}
