// Stands in for com.google.android.material.bottomnavigation.BottomNavigationView (Material, not served): one button per item of the menu its app:menu attribute names (the button's id is the item's id); a tap calls the OnNavigationItemSelectedListener.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomNavigationView extends LinearLayout {
    private OnNavigationItemSelectedListener mListener;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int menuRes = 0;
        // Any attribute whose local name is menu counts, in any namespace, and only from XML;
        // there is no inflateMenu or getMenu as in Material's view.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                menuRes = attrs.getAttributeResourceValue(i, 0);
            }
        }
        if (menuRes == 0) {
            return;
        }
        Menu menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            addItem(menu.getItem(i));
        }
        getChildAt(0).setSelected(true);
    }

    private void addItem(MenuItem item) {
        TextView button = new TextView(getContext());
        button.setId(item.getItemId());
        button.setText(item.getTitle());
        button.setGravity(Gravity.CENTER);
        button.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
        button.setOnClickListener(v -> {
            if (mListener == null || mListener.onNavigationItemSelected(item)) {
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setSelected(getChildAt(i) == v);
                }
            }
        });
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        mListener = listener;
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
