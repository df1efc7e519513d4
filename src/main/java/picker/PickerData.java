/*
 * Holds a picker's state: the search text, the option list and the selected entry. The setters
 * store the references as given, and nothing checks that selectedItem is one of the options.
 */
package picker;

import com.galnodor.common.widget.entity.KeyValueEntity;

import java.util.List;

public class PickerData {

    private String searchText;
    private List<KeyValueEntity> options;
    private KeyValueEntity selectedItem;

    public String getSearchText() {
        return searchText;
    }

    public List<KeyValueEntity> getOptions() {
        return options;
    }

    public KeyValueEntity getSelectedItem() {
        return selectedItem;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setOptions(List<KeyValueEntity> options) {
        this.options = options;
    }

    public void setSelectedItem(KeyValueEntity selectedItem) {
        this.selectedItem = selectedItem;
    }


}
