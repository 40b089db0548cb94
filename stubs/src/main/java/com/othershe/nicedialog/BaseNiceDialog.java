/*
 * Stand-in for NiceDialog's base (com.othershe.nicedialog.BaseNiceDialog), written from this app's
 * calls: a support DialogFragment that shows the subclass's layout, hands its views to convertView
 * and keeps margin dp free on each side of the screen.
 */
package com.othershe.nicedialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseNiceDialog extends DialogFragment {

    private int margin;

    public abstract int getLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = metrics.widthPixels - 2 * (int) (margin * metrics.density + 0.5f);
            window.setAttributes(params);
        }
    }

    /** Space in dp left on each side of the dialog. */
    public BaseNiceDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        show(manager, "NiceDialog");
        return this;
    }
}
