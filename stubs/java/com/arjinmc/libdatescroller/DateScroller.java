/*
 * Stand-in for the DateScroller view of the libdatescroller library, which no package registry
 * serves: a plain view that layouts can hold; the app calls none of its members.
 */
package com.arjinmc.libdatescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DateScroller extends View {

    public DateScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
