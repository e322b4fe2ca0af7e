// Stands in for the maker's base library com.rmy.baselib.
package com.rmy.baselib.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rmy.baselib.R;
import com.rmy.baselib.handler.httperrorhandler.HttpErrorHandler;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

/**
 * Base screen: registers with {@link AppManager}, calls {@link #initView()} after onCreate,
 * wires the title bar's back arrow and owns one loading dialog.
 */
public class BaseActivity extends RxAppCompatActivity implements View.OnClickListener {

    private final HttpErrorHandler httpErrorHandler = new HttpErrorHandler(this);
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        initView();
    }

    /** Builds the screen; subclasses override it and call super. */
    protected void initView() {
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeActivity(this);
        hideLoading();
        loadingDialog = null;
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindTitleBack();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindTitleBack();
    }

    /** The title bar's back arrow finishes the screen unless the screen sets its own listener later. */
    private void bindTitleBack() {
        View back = findViewById(R.id.normal_title_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
    }

    public HttpErrorHandler getHttpErrorHandlerImp() {
        return httpErrorHandler;
    }

    /** Shows the loading dialog; does nothing while it is already shown. */
    public void showLoading() {
        if (isFinishing() || isDestroyed() || (loadingDialog != null && loadingDialog.isShowing())) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog();
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private Dialog createLoadingDialog() {
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        content.setBackground(background);
        content.addView(new ProgressBar(this));
        TextView text = new TextView(this);
        text.setText("加载中...");
        text.setTextColor(0xFF232324);
        text.setPadding(padding / 2, 0, 0, 0);
        content.addView(text);

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }
}
