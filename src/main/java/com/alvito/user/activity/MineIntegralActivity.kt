/*
 * Shows the my-scores screen from a fixed layout. After creation it only sets the title, and no
 * data is loaded here.
 */
package com.alvito.user.activity

import android.os.Bundle

import com.alvito.common.activity.VMBarLoadActivity
import com.alvito.user.R
import com.alvito.user.viewmodle.MineIntegralVM

/**
 * @package: com.alvito.user.activity
 * @describe:我的积分
 **/
class MineIntegralActivity : VMBarLoadActivity<MineIntegralVM>() {
   override fun getLayoutId(): Int {
      return R.layout.user_mine_integral_activity
   }

   override fun afterCreated(savedInstanceState: Bundle?) {
      setTitle(resources.getString(R.string.text_my_scores))
   }
}
