/*
 * Stand-in for NiceDialog's ViewConvertListener (com.othershe.nicedialog.ViewConvertListener): sets up
 * the views of the dialog's layout.
 */
package com.othershe.nicedialog;

public abstract class ViewConvertListener {

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
