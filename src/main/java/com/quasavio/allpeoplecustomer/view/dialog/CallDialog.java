/*
 * Shows a title, a phone number and a confirm text in a dialog, and tapping the confirm text dials
 * the shown number and closes the dialog. The constructor builds the views, so the setters can be
 * used as soon as the dialog is created.
 */
package com.quasavio.allpeoplecustomer.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.utils.Tools;


public class CallDialog extends Dialog implements View.OnClickListener {
    private Context context ;
    private TextView tvTitle,tvContent,tvSure;
    private DialogClickListener dialogClickListener;
    private String phone;

    /**
     * initView must run before initListener, because the listener is attached to tvSure, which
     * stays null until the layout is set.
     */
    public CallDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initData();
        initView();
        initListener();
    }

    private void initData() {

    }

    private void initView() {
        setContentView(R.layout.dialog_call);
        tvTitle = (TextView) this.findViewById(R.id.text_title);
        tvContent = (TextView) this.findViewById(R.id.text_content);
        tvSure = (TextView) this.findViewById(R.id.text_sure);
    }

    public void setAlert(String title){
        tvTitle.setText(title);
    }
    public void setContent(String content){
        tvContent.setText(content);
    }
    public void setSure(String sure){
        tvSure.setText(sure);
    }
    /**
     * Use this rather than setContent when the content is a number, because it fills the phone
     * field too and keeps the two in step.
     */
    public void setPhone(String phone){
        this.phone = phone;
        setContent(phone);
    }

    private void initListener() {
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == tvSure) {
            // The number dialed is whatever the content view shows, not the phone field. Calling
            // setContent alone therefore also changes the number that is called.
            String phone = tvContent.getText().toString();
            Tools.startCall(context,phone);
            // dismiss runs only after startCall returns, so if startCall throws, the dialog stays
            // open.
            dismiss();
        }
    }

    public interface DialogClickListener{
        void sure(String phone);
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }
}
