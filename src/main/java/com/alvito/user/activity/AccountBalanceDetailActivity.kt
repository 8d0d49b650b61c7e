/*
 * Screen that only inflates the account balance detail layout, with no logic or data loading.
 */
package com.alvito.user.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alvito.user.R

class AccountBalanceDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_account_balance_detail_activity)
    }

}
