/*
 * A pass-through activity: onCreate hands the intent's rank type (default 0) and start date to the
 * navigator, then finishes at once. The static start skips this activity and calls the navigator
 * directly.
 */
package com.prinorex.fansjcc.activity.teams

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.prinorex.fansjcc.helper.SearchStarInfoNavigator

class FansTeamNewSearchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rankType = intent.getIntExtra("rankType", 0)
        val startDate = intent.getStringExtra("startDate")

        SearchStarInfoNavigator.openRankType(this, rankType, startDate)
        finish() // 关闭过渡Activity
    }
    companion object {
        @JvmStatic  // 让方法在 Java 中像 static 一样
        fun start(context: Context, rankType: Int, startDate: String) {
            SearchStarInfoNavigator.openRankType(context,rankType,startDate)
        }
    }
}
