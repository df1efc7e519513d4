/*
 * Abstract themed dialog base whose subclasses must supply a title view, a list of item texts and
 * a content view.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class BaseDialog2 extends Dialog {
public BaseDialog2(Context context, int themeResId) {
		super(context, themeResId);
	}

	public abstract View getTitleView();

	public abstract List<String> getItemTexts();

	public abstract View getContentView();
}
