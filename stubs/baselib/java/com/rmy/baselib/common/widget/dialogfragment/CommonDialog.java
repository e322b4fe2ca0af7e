// Stands in for the maker's base library com.rmy.baselib.
package com.rmy.baselib.common.widget.dialogfragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** Dialog showing a given layout, set up through chained setters and a {@link ViewConvertListener}. */
public class CommonDialog extends DialogFragment {

    private int layoutId;
    private ViewConvertListener convertListener;
    private float dimAmount = 0.5f;
    private int animStyle;
    private int margin;
    private boolean showBottom;

    public static CommonDialog newInstance() {
        return new CommonDialog();
    }

    public CommonDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public CommonDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    public CommonDialog setDimAmout(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    /** Window animation style. */
    public CommonDialog setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    /** Margin in dp on the left and on the right of the dialog. */
    public CommonDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public CommonDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public CommonDialog setOutCancel(boolean outCancel) {
        setCancelable(outCancel);
        return this;
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // Recreated by the system without its layout and listener: drop it, the screen shows a new one.
        if (savedInstanceState != null && layoutId == 0) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (layoutId == 0) {
            return null;
        }
        View view = inflater.inflate(layoutId, container, false);
        if (convertListener != null) {
            convertListener.convertView(new ViewHolder(view), this);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = dimAmount;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        int side = (int) (margin * getResources().getDisplayMetrics().density);
        params.width = getResources().getDisplayMetrics().widthPixels - 2 * side;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (showBottom) {
            params.gravity = Gravity.BOTTOM;
        }
        if (animStyle != 0) {
            params.windowAnimations = animStyle;
        }
        window.setAttributes(params);
    }
}
