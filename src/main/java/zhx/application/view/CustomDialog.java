/*
 * Shows a dialog whose window is stretched to match its parent in both directions. The title,
 * message, image and button labels are only stored by the setters. They are pushed into the views
 * when onCreate runs, so they must be set before the dialog is first created. onCreate inflates
 * the layout and binds the six view fields through ButterKnife. It then runs initData to fill text
 * and image, and initEvent to size the content box, align the message, apply button visibilities
 * and wire the buttons. The OK button calls the left listener and the cancel button the right one;
 * a null listener makes that click do nothing.
 */
package zhx.application.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zhx.application.R;
import zhx.application.common.calendar.indicator.buildins.UIUtil;

public class CustomDialog extends Dialog {

	@BindView(R.id.title_text)
	TextView titleText;
	@BindView(R.id.content_image)
	ImageView contentImage;
	@BindView(R.id.rl_dialog_content)
	RelativeLayout dialog_view;
	@BindView(R.id.content_text)
	TextView contentText;
	@BindView(R.id.dialog_ok)
	Button dialogOk;
	@BindView(R.id.dialog_cancel)
	Button dialogCancel;
	/**
	 * Passed straight to View.setVisibility, so use View.VISIBLE, INVISIBLE or GONE.
	 */
	private int okVisible = View.VISIBLE;
	/**
	 * Same rule as okVisible, applied to the cancel button in initEvent.
	 */
	private int cancelVisible = View.VISIBLE;
	/**
	 * Content box height handed to UIUtil.dip2px; the default 0 keeps the layout's own height,
	 * because initEvent only resizes when this is above 0.
	 */
	private int height;
	/**
	 * Any value of 0 or more makes initEvent install the line-count alignment of
	 * setTextViewGravity, so only a negative value leaves the layout's alignment alone.
	 */
	private int gravity = Gravity.CENTER;
	private String messageStr;
	private String titleStr;
	private String leftStr;
	private String rightStr;
	/**
	 * 0 stands for no image; initData shows contentImage only for a nonzero resource id.
	 */
	private int imageId;
	private onLeftOnclickListener leftOnclickListener;
	private onRightOnclickListener rightOnclickListener;

	public CustomDialog(Context context) {
		super(context, R.style.MyDialog);
	}

	public CustomDialog(Context context, int okVisible, int cancelVisible) {
		super(context, R.style.MyDialog);
		this.okVisible = okVisible;
		this.cancelVisible = cancelVisible;
	}

	public CustomDialog(Context context, int okVisible, int cancelVisible, int height, int gravity) {
		super(context, R.style.MyDialog);
		this.okVisible = okVisible;
		this.cancelVisible = cancelVisible;
		this.height = height;
		this.gravity = gravity;
	}

	public interface onLeftOnclickListener {
		public void onLeftClick();
	}

	public interface onRightOnclickListener {
		public void onRightClick();
	}

	/**
	 * A null label keeps the previous right label, but the listener is replaced even when null. A
	 * label set before onCreate also makes initData show the cancel button and restyle the OK
	 * button.
	 */
	public void setRightOnclickListener(String str, onRightOnclickListener onRightOnclickListener) {
		if (str != null) {
			rightStr = str;
		}
		this.rightOnclickListener = onRightOnclickListener;
	}

	/**
	 * As with the right side, a null label keeps the old text while the listener is always
	 * replaced; the left listener fires from the OK button.
	 */
	public void setLeftOnclickListener(String str, onLeftOnclickListener onLeftOnclickListener) {
		if (str != null) {
			leftStr = str;
		}
		this.leftOnclickListener = onLeftOnclickListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_layout);

		Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

		// Both sizes set to MATCH_PARENT make the dialog window cover its parent rather than wrap
		// the layout.
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
		lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度

		window.setAttributes(lp);
		// Binding must follow setContentView because ButterKnife looks the views up in the
		// dialog's window. initData and initEvent use the bound fields, which are null before
		// this.
		ButterKnife.bind(this);
		initData();
		initEvent();
	}

	private void initEvent() {
		if (height > 0) {
			dialog_view = findViewById(R.id.rl_dialog_content);
			dialog_view.getLayoutParams().height = UIUtil.dip2px(getContext(), height);
		}
		if (gravity >= 0) {
			contentText = findViewById(R.id.content_text);
			setDialogContent(gravity);
		}
		// Lets a message taller than the text view scroll inside it.
		contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
		// Runs after initData, so cancelVisible here replaces the VISIBLE that initData set when a
		// right label exists.
		dialogOk.setVisibility(okVisible);
		dialogCancel.setVisibility(cancelVisible);
		dialogOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (leftOnclickListener != null) {
					leftOnclickListener.onLeftClick();
				}
			}
		});
		dialogCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (rightOnclickListener != null) {
					rightOnclickListener.onRightClick();
				}
			}
		});
	}

	private void initData() {
		if (titleStr != null) {
			titleText.setText(titleStr);
		}

		if (messageStr != null) {
			contentText.setText(messageStr);
		}

		if (leftStr != null) {
			dialogOk.setText(leftStr);
		}

		if (rightStr != null) {
			dialogCancel.setText(rightStr);
			dialogCancel.setVisibility(View.VISIBLE);
			dialogOk.setBackgroundResource(R.drawable.button_selector_rectangle);
		}

		// Resource id 0 is never a valid resource, so it means no image and contentImage keeps its
		// layout visibility.
		if (imageId != 0) {
			contentImage.setImageResource(imageId);
			contentImage.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Overloads Dialog.setTitle(CharSequence); a String argument picks this one, which only stores
	 * the text for initData instead of setting the window title.
	 */
	public void setTitle(String str) {
		titleStr = str;
	}

	public void setDialogContent(int gravity) {
		contentText.setGravity(gravity);
		setTextViewGravity(contentText);
	}

	/**
	 * Line count is known only after layout, so the choice is made in a pre-draw listener that
	 * stays registered and re-checks before every draw. One line is centered both ways, and two or
	 * more are left-aligned and vertically centered, replacing the gravity set just before.
	 * Returning true lets the draw go ahead, and each call adds another listener.
	 */
	public static void setTextViewGravity(final TextView tv) {
		tv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				if(tv.getLineCount() == 1){
					tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
				}else{
					tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				}
				return true;
			}
		});
	}

	public void setMessage(String str) {
		messageStr = str;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

}
