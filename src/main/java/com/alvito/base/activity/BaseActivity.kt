package com.alvito.base.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the base module's activities.
 */
abstract class BaseActivity : AppCompatActivity()
