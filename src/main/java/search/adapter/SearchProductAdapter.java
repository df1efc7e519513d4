/*
 * Binds search-result product records to the search_product_item layout: the image through Glide,
 * then name, description, price, the struck-through original price, and a unit label plus service
 * figure looked up from the record's unit code. The unit code is parsed as an index into a fixed
 * JSON table built in getUnitInfo. Any parse or lookup failure blanks both unit texts instead of
 * failing the bind. On API 21 and later the card's container is clipped to a rounded outline.
 */
package search.adapter;

import android.graphics.Outline;
import android.graphics.Paint;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnodor.staff.R;
import com.galnodor.staff.client.bean.SearchProductListModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchProductAdapter extends BaseQuickAdapter<SearchProductListModel.RecordsBean, BaseViewHolder> {
    public SearchProductAdapter() {
        // Each item inflates R.layout.search_product_item, and every view id used in convert must
        // exist in it.
        super(R.layout.search_product_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchProductListModel.RecordsBean item) {
        // The image loads asynchronously, and the text fields below are set without waiting for
        // it.
        Glide.with(getContext())
                .load(item.getProductPublicityUrl())
                .into((ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_product_name, item.getProductName());
        helper.setText(R.id.tv_describe, item.getProductDescribe());
        helper.setText(R.id.tv_money, item.getSalePrice());
        // The original price is framed by two literals, e.g. an orgPrice of "99" gives 原价99元.
        helper.setText(R.id.tv_yuan_price, "原价" + item.getOrgPrice() + "元");
        // If the unit lookup yields no entry, getString throws. Both unit texts are then cleared
        // for this bind, and the error is only logged.
        try {
            // A null or non-numeric unit throws NumberFormatException, which is caught below.
            // Example: unit "1" selects the second table entry, so tv_unit gets "元/" plus its
            // unitName, and tv_time_length gets its text, "：", the service hours and "小时".
            int unitIndex = Integer.parseInt(item.getUnit());
            JSONObject unitInfo = getUnitInfo(unitIndex);
            String unitName = unitInfo.getString("unitName");
            String text = unitInfo.getString("text");
            helper.setText(R.id.tv_unit, "元/" + unitName);
            helper.setText(R.id.tv_time_length, text + "：" + item.getServiceTimeNum() + "小时");
        } catch (JSONException | NumberFormatException e) {
            helper.setText(R.id.tv_unit, "");
            helper.setText(R.id.tv_time_length, "");
            Log.e("error", e.toString());
        }
        TextView view = helper.getView(R.id.tv_yuan_price);
        // Strike-through is added to the paint's existing flags rather than replacing them.
        view.getPaint().setFlags(view.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Clip the item card to rounded corners
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The provider is set on every bind and reads the view's current size when the outline
            // is built, so the rounded rectangle, with a 12-pixel radius, follows the card's
            // actual dimensions.
            LinearLayout ll = helper.getView(R.id.ll_parent);
            ll.setClipToOutline(true);
            ll.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 12.0F);
                }
            });
        }
    }

    /**
     * Looks up entries by array position, not by the unitCOde field. Indexes 0 to 23 return an
     * entry and 24 or more fall through to an empty object. A negative index passes the length
     * check, makes getJSONObject throw, and after logging also yields an empty object.
     */
    private JSONObject getUnitInfo(int unit) {
        String jsonArrayStr = "" +
                "[{\"unitCOde\": 0, \"unitName\":\"次\",\"text\": \"服务次数\"},\n" +
                "{\"unitCOde\": 1, \"unitName\":\"小时\",\"text\": \"服务时长\"},\n" +
                "{\"unitCOde\": 2, \"unitName\":\"㎡\",\"text\": \"服务面积\"},\n" +
                "{\"unitCOde\": 3, \"unitName\":\"间\",\"text\": \"服务数量\"},\n" +
                "{\"unitCOde\": 4, \"unitName\":\"套\",\"text\": \"服务数量\"},\n" +
                "{\"unitCOde\": 5, \"unitName\":\"个\",\"text\": \"服务数量\"},\n" +
                "{\"unitCOde\": 6, \"unitName\":\"台\",\"text\": \"服务数量\"},\n" +
                "{\"unitCOde\": 7, \"unitName\":\"张\",\"text\": \"服务数量\"},\n" +
                "{\"unitCOde\": 8, \"unitName\":\"桶\",\"text\": \"服务数量\"},\n" +
                "{\"unitCOde\": 9, \"unitName\":\"箱\",\"text\": \"服务数量\"},\n" +
                "{\"unitCOde\": 10, \"unitName\":\"杯\",\"text\": \"服务数量\"},\n" +
                "{\"unitCOde\": 11, \"unitName\":\"包\",\"text\": \"服务数量\"},\n" +
                "{\"unitCOde\": 12, \"unitName\":\"副\",\"text\": \"服务数量\"},\n" +
                "{\"unitCOde\": 13, \"unitName\":\"只\",\"text\": \"服务数量\"},\n" +
                "{\"unitCOde\": 14, \"unitName\":\"座\",\"text\": \"服务数量\"},\n" +
                "{\"unitCOde\": 15, \"unitName\":\"元\",\"text\": \"服务金额\"},\n" +
                "{\"unitCOde\": 16, \"unitName\":\"市斤\",\"text\": \"服务数量\"},\n" +
                "{\"unitCOde\": 17, \"unitName\":\"公斤\",\"text\": \"服务数量\"},\n" +
                "{\"unitCOde\": 18, \"unitName\":\"点\",\"text\": \"服务数量\"},\n" +
                "{\"unitCOde\": 19, \"unitName\":\"路\",\"text\": \"服务数量\"},\n" +
                "{\"unitCOde\": 20, \"unitName\":\"双\",\"text\": \"服务数量\"},\n" +
                "{\"unitCOde\": 21, \"unitName\":\"件\",\"text\": \"服务数量\"},\n" +
                "{\"unitCOde\": 22, \"unitName\":\"组\",\"text\": \"服务数量\"},\n" +
                "{\"unitCOde\": 23, \"unitName\":\"年\",\"text\": \"服务数量\"}]";
        try {
            // The table is parsed again on every call, that is, once for each bound row.
            JSONArray json = new JSONArray(jsonArrayStr);
            if (json.length() > unit) {
                return json.getJSONObject(unit);
            }
        } catch (JSONException e) {
            Log.e("error", e.toString());
        }
        // An empty object makes the caller's getString throw JSONException, which leads to blank
        // unit texts.
        return new JSONObject();
    }
}
