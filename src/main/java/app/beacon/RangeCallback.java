/*
 * Receives each non-empty batch of ranged beacons as a JSON array.
 */
package app.beacon;

import org.json.JSONArray;

public interface RangeCallback {
    public void callback(JSONArray beaconArray);
}
