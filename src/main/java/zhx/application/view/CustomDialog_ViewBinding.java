/*
 * Binds the six view fields of a CustomDialog from a root view and clears them on unbind. A
 * binding can be unbound once: unbind drops its target, and a second call throws.
 */
package zhx.application.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhx.application.R;

public class CustomDialog_ViewBinding<T extends CustomDialog> implements Unbinder {
	protected T target;

	@UiThread
	public CustomDialog_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup fails with an exception naming the field when the id is missing from source
		// or the view is not of the requested type.
		target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
		target.contentImage = Utils.findRequiredViewAsType(source, R.id.content_image, "field 'contentImage'", ImageView.class);
		target.dialog_view = Utils.findRequiredViewAsType(source, R.id.rl_dialog_content, "field 'dialog_view'", RelativeLayout.class);
		target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
		target.dialogOk = Utils.findRequiredViewAsType(source, R.id.dialog_ok, "field 'dialogOk'", Button.class);
		target.dialogCancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'dialogCancel'", Button.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// A local snapshot is read once for the null check. @CallSuper obliges any overriding
		// subclass to call this.
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.titleText = null;
		target.contentImage = null;
		target.dialog_view = null;
		target.contentText = null;
		target.dialogOk = null;
		target.dialogCancel = null;

		this.target = null;
	}
}
