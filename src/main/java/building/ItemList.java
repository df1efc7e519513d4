/*
 * Serializable holder whose getItems returns the private list field directly.
 */
package building;

import java.io.Serializable;
import java.util.List;

public class ItemList<T> implements Serializable {

    private List<T> list;

    public List<T> getItems() {
        return list;
    }


}
