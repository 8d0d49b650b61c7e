/*
 * Hosts the birthday wall screen in the loading-capable MVI base activity, pairing BirthdayWallVM2
 * with the generated view binding. The base class pulls the view model from VM and the root view
 * from initVBAndGetRootView.
 */
package com.alvito.main.activity.birthday

import android.view.View
import androidx.activity.viewModels
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.main.databinding.MainActivityBirthdayWallBinding
import com.alvito.main.effect.BirthdayWallEffect
import com.alvito.main.effect.BirthdayWallEvent
import com.alvito.main.effect.BirthdayWallState
import com.alvito.main.viewmodel.BirthdayWallVM2

class BirthdayWallActivity2: LoadingMviActivity<BirthdayWallState, BirthdayWallEffect, BirthdayWallEvent, BirthdayWallVM2, MainActivityBirthdayWallBinding>() {

    /**
     * Created lazily by the viewModels delegate and scoped to this activity, so it survives
     * configuration changes.
     */
    override val VM by viewModels<BirthdayWallVM2>()

    override fun initVBAndGetRootView(): View {
        // mBind must be assigned before root is returned, because later access goes through this
        // field.
        mBind = MainActivityBirthdayWallBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun renderViewEffect(eff: BirthdayWallEffect) {

    }


}
