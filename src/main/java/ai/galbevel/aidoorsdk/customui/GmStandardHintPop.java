/*
 * Builds a titled hint popup. The Builder collects an activity, a title, content and a click
 * handler, and the private constructor copies them into the popup and supplies a default title.
 * bindingView passes the title, the content and one shared click listener to the layout binding.
 * Only the submit button reaches the caller's handler, and any click hides the popup.
 */
package ai.galbevel.aidoorsdk.customui;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.databinding.GmSdkWidgetPopHintBinding;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import v2.ClickTracker;

public class GmStandardHintPop extends GmrcPopControl<GmSdkWidgetPopHintBinding> {
    @Override
    protected int setLayoutID() {
        return R.layout.gm_sdk_widget_pop_hint;
    }

    //定义属性
    private String title;
    private String content;

    //定义构建者；
    public static final class  Builder {
         private Activity context;
         private String title;
         private String content;
         private View.OnClickListener onClick;

        public Builder(Activity context) {
            this.context = context;
        }

        public GmStandardHintPop  build() {
            return new GmStandardHintPop(this);
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder onClick(View.OnClickListener onClick) {
            this.onClick = onClick;
            return this;
        }
    }

    private GmStandardHintPop(Builder builder) {
        // onClick and context are not declared in this class, so these assignments fill fields
        // inherited from GmrcPopControl.
        this.onClick = builder.onClick;
        this.context = builder.context;
        // A null or empty builder title falls back to the default hint heading. Content is copied
        // as given, including null.
        if (!TextUtils.isEmpty(builder.title)) {
            this.title = builder.title;
        } else {
            this.title = "提示";
        }
        this.content = builder.content;
    }

    @Override
    protected void bindingView(GmSdkWidgetPopHintBinding binding) {

        binding.setTitle(this.title);
        binding.setContent(this.content);
        binding.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                int id = v.getId();
                // Only submit_stv forwards to the caller's handler. Clicks on other views only
                // dismiss the popup.
                if (id == R.id.submit_stv) {
                    if (onClick != null) {
                        onClick.onClick(v);
                    }
                }
                hide();
            }
        });


    }
}
