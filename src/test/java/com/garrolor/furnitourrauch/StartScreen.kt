package com.garrolor.furnitourrauch

import android.app.Activity
import android.content.Intent
import com.garrolor.furnitourrauch.ui.init.InitActivity
import com.garrolor.furnitourrauch.ui.init.Screen
import com.garrolor.furnitourrauch.ui.init.ShadowActivityInfoFlags
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The README's start command: launches InitActivity as a launcher does, follows the screens the
 * start opens, and prints the texts the last one shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowActivityInfoFlags::class])
class StartScreen {
    @Test
    fun start() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        var screen: Activity = Robolectric.buildActivity(InitActivity::class.java, launcher).setup().get()
        Screen.settle()
        while (true) screen = Screen.follow(screen) ?: break
        println("---- ${screen.javaClass.simpleName} shows:")
        Screen.texts(screen).forEach { println(it) }
        println("----")
    }
}
