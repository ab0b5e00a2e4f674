/*
 * Subclasses supply a layout and a setup hook, and the base handles the lifecycle around them.
 * Arguments are read twice: onCreate applies the style and the cancelable flag, which must be set
 * before the dialog is built, and onCreateDialog applies the outside-touch flag to the Dialog it
 * has just made. onCreateView binds the views before initEventAndData(), so the hook can use them,
 * and onStart sizes the window each time the dialog starts.
 */
package zhx.application.fragment.basic;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import zhx.application.R;

/**
 * The base of the app's dialogs: inflates setLayoutId(), binds it, then calls initEventAndData().
 * Argument keys: "style" ("alertDialog": no title, transparent window), "touch_outside" and
 * "cancelable" (each applied only when given).
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * The dialog's width as a share of the screen's width.
     */
    protected double dialogRatio = 0.8;
    /**
     * The activity it is attached to; null once detached.
     */
    protected AppCompatActivity mActivity;
    private Unbinder unbinder;

    protected abstract int setLayoutId();

    protected abstract void initEventAndData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException unless the host is an AppCompatActivity.
        mActivity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            if ("alertDialog".equals(args.getString("style"))) {
                // setStyle only takes effect before onCreateDialog, which is why it is applied
                // here.
                setStyle(STYLE_NO_TITLE, R.style.MyDialog);
            }
            if (args.containsKey("cancelable")) {
                setCancelable(args.getBoolean("cancelable"));
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Bundle args = getArguments();
        if (args != null && args.containsKey("touch_outside")) {
            dialog.setCanceledOnTouchOutside(args.getBoolean("touch_outside"));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initEventAndData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A screen 1080 px wide with the default 0.8 gives a window 864 px wide; a subclass
        // changes dialogRatio before onStart to get a different share.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * dialogRatio);
        getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Serves the subclasses that declare DialogInterface.OnKeyListener: keys are left to the
     * dialog's own cancel rules.
     */
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * tag names the fragment in the activity's support FragmentManager.
     */
    public void showFragment(AppCompatActivity activity, String tag) {
        show(activity.getSupportFragmentManager(), tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the fragment can outlive its view, so they are
        // dropped here rather than in onDestroy.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }
}
