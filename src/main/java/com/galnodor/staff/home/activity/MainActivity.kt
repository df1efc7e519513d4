package com.galnodor.staff.home.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galnodor.staff.databinding.ActivityMainBinding

/**
 * The home screen (route /app/main): the tab bar over the pager of the home tabs. The splash and
 * the login open it; the "activity", "payload" and "action" extras of a notification come with it.
 */
class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
