/*
 * A confirm dialog with a title text and cancel and confirm buttons, each of which reports to the
 * registered DialogClickListener and then closes the dialog. Callers set the texts after
 * construction and must register the listener before the user can tap.
 */
package com.quasavio.allpeoplecustomer.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quasavio.allpeoplecustomer.R;


public class CommonDialog extends Dialog implements View.OnClickListener {
    private Context context ;
    private TextView tvTitle,btnCancel,btnSure;
    private DialogClickListener dialogClickListener;

    public CommonDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initData();
        initView();
        initListener();
    }

    private void initData() {

    }

    private void initView() {
        setContentView(R.layout.dialog_common);
        // The title appears in the view with id edit_write, and setAlert writes there.
        tvTitle = (TextView) this.findViewById(R.id.edit_write);
        btnCancel = (TextView) this.findViewById(R.id.text_cancel);
        btnSure = (TextView) this.findViewById(R.id.text_sure);
    }
    public void setAlert(String title){
        tvTitle.setText(title);
    }
    public void setSureButton(String sure){
        btnSure.setText(sure);
    }
    public void setCancelButton(String cancel){
        btnCancel.setText(cancel);
    }
    private void initListener() {
        btnCancel.setOnClickListener(this);
        btnSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The confirm button calls dialogSure and the cancel button calls dialogCancel. The
        // listener is called before dismiss, so it runs while the dialog is still showing.
        if (v == btnSure) {
            dialogClickListener.dialogSure();
            dismiss();
        }else if (v == btnCancel){
            dialogClickListener.dialogCancel();
            dismiss();
        }
    }

    public interface DialogClickListener{
        void dialogSure();
        void dialogCancel();
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }
}
