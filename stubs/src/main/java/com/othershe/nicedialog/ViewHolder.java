/*
 * Stand-in for NiceDialog's ViewHolder (com.othershe.nicedialog.ViewHolder): gives access to the
 * views of the dialog's layout.
 */
package com.othershe.nicedialog;

import android.view.View;

public class ViewHolder {

    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        convertView.findViewById(viewId).setOnClickListener(listener);
    }
}
