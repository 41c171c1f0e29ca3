/*
 * Consent dialog: the constructor inflates the layout and wires the agree button, which records
 * consent through AccountManager, closes the dialog and only then calls the optional agree
 * listener.
 */
package com.nj.baijiayun.module_public.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.config.AccountManager;

/** Shows the privacy policy; its agree button records the consent and tells the agree listener. */
public class PrivacyDialog extends Dialog {

    public interface OnAgreeListener {
        void onAgree();
    }

    private OnAgreeListener onAgreeListener;

    public PrivacyDialog(Context context) {
        super(context);
        setContentView(R.layout.public_dialog_privacy);
        // Back presses and touches outside the dialog cannot cancel it.
        setCancelable(false);
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            AccountManager.getInstance().agreePrivacy();
            dismiss();
            // The listener may be set at any time before the click, or never; a missing one is
            // skipped.
            if (onAgreeListener != null) {
                onAgreeListener.onAgree();
            }
        });
    }

    public void setOnAgreeListener(OnAgreeListener onAgreeListener) {
        this.onAgreeListener = onAgreeListener;
    }
}
