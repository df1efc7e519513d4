/*
 * Modal loading dialog that centers its window and spins the loading_iv image without end from the
 * moment it is built. Back press dismisses it.
 */
package ai.galbevel.aidoorsdk.customui;

import ai.galbevel.aidoorsdk.R;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class GmLoading extends Dialog {

    public GmLoading(Context context) {
        super(context, R.style.GmLoading);
        // 加载布局
        setContentView(R.layout.loading_pop_view_hint);
        ImageView imgv =  findViewById(R.id.loading_iv);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        // The pivot is half the image's own width and height, so the image spins in place. Each 0
        // to 360 degree turn takes 1000 ms.
        RotateAnimation animation =new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);//设置动画持续时间
        animation.setFillAfter(true);
        animation.setRepeatCount(Animation.INFINITE);//设置重复次数(无限)
        imgv.startAnimation(animation);//开始动画
    }

    /**
     * 处理back键
     */
    @Override
    public void onBackPressed() {
        // Back closes the loader by calling dismiss directly.
        dismiss();
    }

}
