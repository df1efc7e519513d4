package com.galnodor.staff.home.activity

import ai.galbevel.aidoorsdk.GmAiDoorApi
import ai.galbevel.aidoorsdk.callback.GmAiDoorCallback
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.util.UserInfoUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galnodor.base.architecture.viewmodel.BaseViewModel
import com.galnodor.common.activity.BaseHeaderActivity
import com.galnodor.common.databinding.ItemMainNavBinding
import com.galnodor.staff.R
import com.galnodor.staff.databinding.ActivityMainBinding
import com.galnodor.staff.home.fragment.HomeFragment
import com.galnodor.staff.home.fragment.MineFragment
import com.galnodor.staff.home.fragment.PlatformFragment
import com.galnodor.staff.home.fragment.TaskListFragment

/**
 * The home screen (route /app/main): the tab bar over the pager of the home tabs. The splash and
 * the login open it; the "activity", "payload" and "action" extras of a notification come with it
 * and open the screen they name.
 */
@Route(path = "/app/main")
class MainActivity : BaseHeaderActivity<BaseViewModel, ActivityMainBinding>() {

    /** The tabs: title, icon and the page each shows. */
    private val tabs: List<Triple<String, Int, () -> Fragment>> = listOf(
        Triple("首页", R.drawable.main_nav_home, { HomeFragment() }),
        Triple("工作台", R.drawable.main_nav_platform, { PlatformFragment() }),
        Triple("任务", R.drawable.main_nav_task, { TaskListFragment() }),
        Triple("我的", R.drawable.main_nav_mine, { MineFragment() }),
    )

    private val navItems = ArrayList<ItemMainNavBinding>()

    override fun getBarType() = BarType.TITLE_BAR

    override fun createObserver() {
    }

    override fun initContentView() {
        mViewBinding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount() = tabs.size
            override fun getItem(position: Int) = tabs[position].third()
        }
        mViewBinding.viewPager.offscreenPageLimit = tabs.size
        tabs.forEachIndexed { index, (title, icon, _) ->
            val item = ItemMainNavBinding.inflate(layoutInflater, mViewBinding.tabLayout, false)
            item.tvName.text = title
            item.ivIcon.setImageResource(icon)
            item.mainnavTvNum.visibility = View.GONE
            item.root.layoutParams = android.widget.LinearLayout.LayoutParams(0, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            item.root.setOnClickListener { selectTab(index) }
            mViewBinding.tabLayout.addView(item.root)
            navItems.add(item)
        }
        mViewBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showSelected(position)
            }
        })
        if (tabs.isNotEmpty()) {
            showSelected(0)
        }
        signInDoorSdk()
        openNotified(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        openNotified(intent)
    }

    /** The tab at [index] becomes the current page. */
    fun selectTab(index: Int) {
        mViewBinding.viewPager.currentItem = index
        showSelected(index)
    }

    /** The index of the current tab. */
    fun currentTab() = mViewBinding.viewPager.currentItem

    private fun showSelected(index: Int) {
        navItems.forEachIndexed { i, item -> item.root.isSelected = i == index }
        setTitle(tabs[index].first)
    }

    /**
     * Opens the messages of the given kind (1000 the lottery messages of the shortcuts, 1001 those
     * of the workbench): the message centre, which lists every kind.
     */
    fun showMessageTab(type: Int) {
        ARouter.getInstance().build("/app/message").withInt("type", type).navigation(this)
    }

    /**
     * A tapped notification names the screen to open by its class ("activity"); its "payload" and
     * "action" go on to that screen.
     */
    private fun openNotified(intent: Intent) {
        val target = intent.getStringExtra("activity")
        if (TextUtils.isEmpty(target)) {
            return
        }
        try {
            val open = Intent(this, Class.forName(target!!))
            intent.getStringExtra("payload")?.let { open.putExtra("payload", it) }
            if (intent.hasExtra("action")) {
                open.putExtra("action", intent.getIntExtra("action", -1))
            }
            startActivity(open)
        } catch (e: ClassNotFoundException) {
            // a screen this version of the app doesn't have: stay on the home
        }
        intent.removeExtra("activity")
    }

    /**
     * Signs the door SDK in with the signed-in staff member's mobile, user id and token, so that
     * the door tiles and the face entries can open their screens.
     */
    private fun signInDoorSdk() {
        if (TextUtils.isEmpty(UserInfoUtils.getToken())) {
            return
        }
        GmAiDoorApi.getInstance().gm_initAiDoor(
            this,
            UserInfoUtils.getLoginPhone(),
            UserInfoUtils.getUserId(),
            UserInfoUtils.getToken(),
            object : GmAiDoorCallback.InitCallback {
                override fun loginSuccess() {
                }

                override fun loginError(msg: String, code: Int) {
                }
            })
    }
}
