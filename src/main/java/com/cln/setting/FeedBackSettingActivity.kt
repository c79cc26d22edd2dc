package com.cln.setting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dialog.CopyDialog

/** Feedback: how to reach us; tapping the contact line opens a dialog that copies it. */
class FeedBackSettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val column = settingPage("意见反馈")
        column.addText("如果您在使用中遇到问题或有任何建议，欢迎通过邮件告诉我们，我们会尽快回复。")
        column.addText(CONTACT).setOnClickListener { CopyDialog(this, CONTACT).show() }
    }

    companion object {
        const val CONTACT = "feedback@example.com"
    }
}
