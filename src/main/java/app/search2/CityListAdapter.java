/*
 * Shows a list of cities, each row holding the city name and, where a new group starts, the first
 * pinyin character as a letter header. Each row caches its views in a holder stored in the row's
 * tag. Tapping a row records the click and ignores it if it came too fast. Otherwise it logs an
 * analytics event and returns the city's name, coordinates and area code to the calling screen as
 * an OK result, then finishes that screen, so the context must be an Activity.
 */
package app.search2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnodor.staff.R;
import com.galnodor.staff.client.bean.CityModel1;
import com.umeng.analytics.MobclickAgent;

import app.util.AppUtils;

import v2.ClickTracker;

import java.util.List;

public class CityListAdapter extends BaseAdapter {

    private List<CityModel1> cities;
    private Context context;

    public CityListAdapter(Context context, List<CityModel1> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_city, null);
        }
        CityViewHolder holder = CityViewHolder.from(convertView);
        // The pinyin must be non-empty here, because charAt(0) throws on an empty string.
        String currentLetter = cities.get(position).getPinyin().charAt(0) + "";
        // The header shows only where the first letter differs from the previous row, so the list
        // is expected to be sorted by pinyin: for beijing, baoding, chengdu the rows show b,
        // nothing, c.
        if (position > 0) {
            String preLetter = cities.get(position - 1).getPinyin().charAt(0) + "";
            if (preLetter.equals(currentLetter)) {
                // A recycled row may still show a header from an earlier position, so the header
                // is hidden explicitly here.
                holder.letterView.setVisibility(View.GONE);
            } else {
                holder.letterView.setText(currentLetter);
                holder.letterView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.letterView.setText(currentLetter);
            holder.letterView.setVisibility(View.VISIBLE);
        }
        holder.nameView.setText(cities.get(position).getCityName());
        // A new listener is set on every bind, so a recycled row selects its current position and
        // not the one it was first built for.
        convertView.setOnClickListener(v -> selectCity(position, v));
        return convertView;
    }

    private void selectCity(final int position, View v) {
        ClickTracker.onClick(v);
        // The click tracker runs before this check, so fast taps that are ignored are still
        // tracked.
        if (AppUtils.isFastClick())
            return;
        MobclickAgent.onEvent(context, "DJ_SearchCity_SelectCity");
        // The cast throws ClassCastException if the adapter was built with a context that is not
        // an Activity.
        Activity activity = (Activity) context;
        Intent intent = new Intent();
        intent.putExtra("cityName", cities.get(position).getCityName());
        intent.putExtra("lat", cities.get(position).getLocation().getLat());
        intent.putExtra("lng", cities.get(position).getLocation().getLng());
        intent.putExtra("areaCode", cities.get(position).getAreaCode());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public static class CityViewHolder {

        private TextView letterView;
        private TextView nameView;

        public CityViewHolder(View itemView) {
            this.letterView = itemView.findViewById(R.id.tv_letter);
            this.nameView = itemView.findViewById(R.id.tv_name);
        }

        public static CityViewHolder from(View convertView) {
            // Reuses the holder stored in the tag, or creates and stores one on first use, so
            // findViewById runs only once per row view.
            CityViewHolder h = (CityViewHolder) convertView.getTag();
            if (h == null) {
                h = new CityViewHolder(convertView);
                convertView.setTag(h);
            }
            return h;
        }
    }
}
