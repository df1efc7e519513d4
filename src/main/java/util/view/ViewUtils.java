package util.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collection;

public class ViewUtils {

  /**
   * dp转px
   */
  public static int dp2px(Context context, float dpValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 before truncating rounds positive values to nearest: 10dp at density 2.75 is
    // 27.5, giving 28.
    return (int) (dpValue * scale + 0.5f);
  }

  public static <V> boolean isEmpty(Collection<V> list){
    return list == null || list.size() == 0;
  }

  /**
   * Returns the view itself if it is a TextView, otherwise follows the first child down.
   */
  public static TextView findFirstTextView(View root) {
    // Only the first child is followed at each level. An empty ViewGroup, or a first child with no
    // TextView, gives null even if later children hold one.
    if (root instanceof TextView) {
      return (TextView) root;
    }
    if (root instanceof ViewGroup) {
      return findFirstTextView(((ViewGroup) root).getChildAt(0));
    }
    return null;
  }

}
