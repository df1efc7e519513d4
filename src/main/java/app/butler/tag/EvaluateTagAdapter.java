/*
 * Gives BaseTagAdapter three things: the tag item layout, the TextView to fill inside it, and a
 * bind step that shows each tag's name and copies its chosen flag into the view's selected state.
 * The adapter keeps no state of its own.
 */
package app.butler.tag;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galnodor.staff.R;
import com.galnodor.staff.client.bean.EvaluateTagModel;
import com.galnodor.staff.client.util.flowlayout.BaseTagAdapter;

public class EvaluateTagAdapter extends BaseTagAdapter<EvaluateTagModel.TaglibraryBean, TextView> {
    public EvaluateTagAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindTag(TextView txtTag, EvaluateTagModel.TaglibraryBean evaluatetags, int position) {
        txtTag.setText(evaluatetags.getTagName());
        // The selection is read from the model on each bind, so a change to isChoosed shows only
        // the next time the tag is bound.
        txtTag.setSelected(evaluatetags.isChoosed());
    }

    @Override
    protected TextView getTagView(View convertView) {
        return (TextView) convertView.findViewById(R.id.tv_tag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ev_label_item;
    }
}
