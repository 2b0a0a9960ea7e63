package com.miletia.populercanliyayinlar.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class DialogUtil {

    /**
     * Shows a dialog of the given SweetAlertDialog type whose confirm button closes it and
     * finishes the activity.
     */
    public static void showSweetAlertDialogWithFinish(final Activity activity, String title, String content,
                                                      String confirmText, int type) {
        new SweetAlertDialog(activity, type)
                .setTitleText(title)
                .setContentText(content)
                .setConfirmText(confirmText)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismiss();
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * Shows and returns a progress dialog whose bar has the colour of the given resource.
     */
    public static SweetAlertDialog showProgressDialog(Context context, String title, int colorRes) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, colorRes));
        dialog.setTitleText(title);
        dialog.show();
        return dialog;
    }
}
