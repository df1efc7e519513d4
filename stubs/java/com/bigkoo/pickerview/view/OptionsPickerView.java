// Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView, not served):
// one column of options as a list; a tap selects a row, returnData reports the selected row.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The options show as one plain list here, whereas the library draws up to three linked wheel
 * columns.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final List<T> items = new ArrayList<>();
    private int selected;
    private ListView listView;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener, OnOptionsSelectListener listener) {
        super(context, layoutRes, customListener);
        this.listener = listener;
    }

    @Override
    protected View createPicker(Context context) {
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, items));
        listView.setItemChecked(selected, true);
        listView.setOnItemClickListener((parent, view, position, id) -> selected = position);
        return listView;
    }

    public void setPicker(List<T> options) {
        items.clear();
        if (options != null) {
            items.addAll(options);
        }
    }

    public void setSelectOptions(int option1) {
        selected = option1;
        if (listView != null) {
            listView.setItemChecked(option1, true);
        }
    }

    @Override
    public void returnData() {
        if (listener != null && selected >= 0 && selected < items.size()) {
            // options2 and options3 are always 0 here because there is one column; the library
            // reports the positions of its second and third wheels.
            listener.onOptionsSelect(selected, 0, 0, layoutView);
        }
    }
}
