/*
 * A dialog with two choices that reports the pick as a number: tv_man sends 1, tv_woman sends 0,
 * and the dialog then closes. ButterKnife fills the three text views and routes both taps to
 * onClick, and setDialogClickListener must run before the user taps.
 */
package com.quasavio.allpeoplecustomer.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasavio.allpeoplecustomer.R;


public class GenderDialog extends Dialog implements View.OnClickListener {
    private Context context ;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_man)
    TextView textMan;
    @BindView(R.id.tv_woman)
    TextView textWoman;

    private DialogClickListener dialogClickListener;

    public GenderDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initView();
    }

    private void initView() {
        // The layout is inflated with no parent and then bound against that view. The fields are
        // therefore ready once the constructor returns, and the text setters can be used.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sex_layout,null);
        setContentView(view);
        ButterKnife.bind(this,view);
    }
    public void setAlert(String title){
        tvTitle.setText(title);
    }
    public void setTextOne(String one){
        textMan.setText(one);
    }
    public void setTextTwo(String two){
        textWoman.setText(two);
    }


    @OnClick({R.id.tv_man,R.id.tv_woman})
    @Override
    public void onClick(View v) {
        // A tap on any other view falls through the switch and leaves the dialog open.
        switch (v.getId()) {
            case R.id.tv_man:
                dialogClickListener.gender(1);
                dismiss();
                break;
            case R.id.tv_woman:
                dialogClickListener.gender(0);
                dismiss();
                break;
        }
    }

    public interface DialogClickListener{
        void gender(int sex);
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }
}
