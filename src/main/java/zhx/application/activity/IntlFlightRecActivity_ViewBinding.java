/*
 * Wires an IntlFlightRecActivity to views found in a source view: each view is looked up by id,
 * optionally cast and stored on the target, and, for nine of them, given a debounced click
 * listener that calls a target method. unbind reverses this by nulling the target's view fields,
 * detaching every listener and dropping the target. The constructor must run once before unbind,
 * and unbind may be called only once, since the cleared target is what marks the bindings as
 * released.
 */
package zhx.application.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zhx.application.R;
import zhx.application.view.ClearEditTextView;

/**
 * T accepts IntlFlightRecActivity or a subclass, so the same field and method wiring applies to
 * either.
 */
public class IntlFlightRecActivity_ViewBinding<T extends IntlFlightRecActivity> implements Unbinder {
    /**
     * Set to null by unbind; that null state is what the check in unbind tests.
     */
    protected T target;
    /**
     * Each view-named field keeps one clicked view, including ones not stored on the target, so
     * unbind can remove its listener.
     */
    private View view2131296826;
    private View view2131296608;
    private View view2131296609;
    private View view2131297738;
    private View view2131297737;
    private View view2131297235;
    private View view2131296796;
    private View view2131296797;
    private View view2131296397;

    @UiThread
    public IntlFlightRecActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source; the description string names
        // the field and method so that error says which binding failed.
        view = Utils.findRequiredView(source, R.id.ivDown, "field 'ivDown' and method 'switchShowSearch'");
        target.ivDown = Utils.castView(view, R.id.ivDown, "field 'ivDown'", ImageView.class);
        view2131296826 = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on ivDown
        // toggles switchShowSearch once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.switchShowSearch();
            }
        });
        // llSearch is only stored and gets no listener, so no view field is kept for it.
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.etDst, "field 'etDst' and method 'chooseDst'");
        target.etDst = Utils.castView(view, R.id.etDst, "field 'etDst'", TextView.class);
        view2131296608 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseDst();
            }
        });
        view = Utils.findRequiredView(source, R.id.etOrg, "field 'etOrg' and method 'chooseOrg'");
        target.etOrg = Utils.castView(view, R.id.etOrg, "field 'etOrg'", TextView.class);
        view2131296609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseOrg();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtOrgDate, "field 'txtOrgDate' and method 'chooseOrgDate'");
        target.txtOrgDate = Utils.castView(view, R.id.txtOrgDate, "field 'txtOrgDate'", TextView.class);
        view2131297738 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseOrgDate();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtDstDate, "field 'txtDstDate' and method 'chooseDstDate'");
        // Unlike txtOrgDate, this view is cast to ClearEditTextView; castView throws if the
        // layout's view is of a different type.
        target.txtDstDate = Utils.castView(view, R.id.txtDstDate, "field 'txtDstDate'", ClearEditTextView.class);
        view2131297737 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseDstDate();
            }
        });
        // rlSearch triggers the same switchShowSearch as ivDown, giving a second tap target, but
        // is never assigned to the target.
        view = Utils.findRequiredView(source, R.id.rlSearch, "method 'switchShowSearch'");
        view2131297235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.switchShowSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.im_title_back, "method 'back'");
        view2131296796 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.im_title_myHome, "method 'home'");
        view2131296797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.home();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSearch, "method 'goSearch'");
        view2131296397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSearch();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields leaves the activity holding no references to the bound views.
        target.ivDown = null;
        target.llSearch = null;
        target.etDst = null;
        target.etOrg = null;
        target.txtOrgDate = null;
        target.txtDstDate = null;

        // Each listener captures the target, so removing it before dropping the view reference
        // stops the views from keeping the activity reachable.
        view2131296826.setOnClickListener(null);
        view2131296826 = null;
        view2131296608.setOnClickListener(null);
        view2131296608 = null;
        view2131296609.setOnClickListener(null);
        view2131296609 = null;
        view2131297738.setOnClickListener(null);
        view2131297738 = null;
        view2131297737.setOnClickListener(null);
        view2131297737 = null;
        view2131297235.setOnClickListener(null);
        view2131297235 = null;
        view2131296796.setOnClickListener(null);
        view2131296796 = null;
        view2131296797.setOnClickListener(null);
        view2131296797 = null;
        view2131296397.setOnClickListener(null);
        view2131296397 = null;

        // Cleared last, after all views are released, which arms the already-cleared check for any
        // later call.
        this.target = null;
    }
}
