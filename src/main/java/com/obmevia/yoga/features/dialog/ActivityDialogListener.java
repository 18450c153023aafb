/*
 * Callback pair: one receives an ActivityDialogVo, the other signals closing.
 */
package com.obmevia.yoga.features.dialog;

import com.obmevia.yoga.net.model.user.ActivityDialogVo;

public interface ActivityDialogListener {
    void onActivityDialog(ActivityDialogVo activityDialogVo);

    void onClose();
}
