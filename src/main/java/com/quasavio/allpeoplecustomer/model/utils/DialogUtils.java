package com.quasavio.allpeoplecustomer.model.utils;

import android.content.Context;

import com.bigkoo.svprogresshud.SVProgressHUD;

public class DialogUtils {

    /**
     * One HUD is shared app-wide. It keeps the Context it was built with until disMissDialog nulls
     * it or a show builds it anew.
     */
    private static SVProgressHUD mDialog;

    /**
     * The current HUD is dismissed and a new one is built on the given Context, so the next show
     * appears on that screen.
     */
    public static void initDialog(Context context){
        if(mDialog!=null){
            mDialog.dismiss();
        }
        mDialog=new SVProgressHUD(context);
    }

    /**
     * Needs initDialog or getDialog to have run first, or mDialog is null.
     */
    public void show(){
        mDialog.show();
    }

    public static void showWithStatus(String content,Context context){
        initDialog(context);
        mDialog.showWithStatus(content);
    }

    public static void showWithStatus(Context context){
        initDialog(context);
        mDialog.showWithStatus("请稍等");
    }

    public static void showWithStatus(Context context, boolean show){
        // When show is false, any HUD already on screen stays as is.
        if(show){
            initDialog(context);
            mDialog.showWithStatus("请稍等");
        }
    }

    public static void showInfoWithStatus(String content, Context context){
        initDialog(context);
        mDialog.showInfoWithStatus(content, SVProgressHUD.SVProgressHUDMaskType.BlackCancel);
    }
    public static void showSuccessWithStatus(String content,Context context){
        initDialog(context);
        mDialog.showSuccessWithStatus(content);
    }

    public static void showErrorWithStatus(String content,Context context){
        initDialog(context);
        mDialog.showErrorWithStatus(content, SVProgressHUD.SVProgressHUDMaskType.BlackCancel);
    }

    public static void disMissDialog(){
        if(mDialog!=null){
            mDialog.dismiss();
            // Nulling it makes the next call build a HUD on the caller's Context.
            mDialog=null;
        }
    }

    public static SVProgressHUD getDialog(Context context){
       if(mDialog==null){
           mDialog=new SVProgressHUD(context);
           return mDialog;
       }else{
           return mDialog;
       }
    }

}
