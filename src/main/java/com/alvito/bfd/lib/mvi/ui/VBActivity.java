package com.alvito.bfd.lib.mvi.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.alvito.baifude.mod.global.utils.LanguageUtil;
import com.alvito.bfd.lib.mvi.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Activity whose content is a ViewBinding: the subclass inflates it in initVBAndGetRootView, keeps
 * it in mBind (directly or through setMBind) and returns its root.
 */
public abstract class VBActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected VB mBind;

    public VB getMBind() {
        return mBind;
    }

    public void setMBind(VB mBind) {
        this.mBind = mBind;
    }

    /**
     * Inflates the binding, assigns mBind and returns the view to show.
     */
    public abstract View initVBAndGetRootView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each page is shown in the language the user chose, also after a switch at run time.
        LanguageUtil.INSTANCE.setAppLanguage(this, LanguageUtil.INSTANCE.getStoreLanguage());
        setContentView(initVBAndGetRootView());
        setStatusBar();
    }

    /**
     * 状态栏: white with dark icons, content below it. Pages with another bar override this.
     */
    public void setStatusBar() {
        ImmersionBar.with(this)
                .barColor(R.color.col_ffffff)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }
}
